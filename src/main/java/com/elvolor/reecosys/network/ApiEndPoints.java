/*
 * Lists the relative paths of the server's endpoints as string constants, grouped roughly by
 * broker, user, project and developer. Each path is resolved against the base URL from ApiClient.
 * Fields in an interface are implicitly public static final, so these are compile-time constants
 * that can be used directly in Retrofit annotations.
 */
package com.elvolor.reecosys.network;

public interface ApiEndPoints {

    /**
     * None of the paths begins with "/". With Retrofit a leading slash would resolve from the host
     * root and drop the path part of the base URL.
     */
    String LOGIN = "Broker/BrokerLogin";
    String LOGIN_FOR_USER = "User/UserLogin";
    String USER_LOGIN_VIA_MOBILE = "User/UserLoginViaMobile";
    String SIGNUP = "Broker/BrokerSignUp";
    String USER_LOGIN_OR_SIGNUP = "User/UserLoginOrSignUp";
    String SIGNUP_FOR_USER = "User/UserSignup";
    /**
     * Prefixes appear in different cases, such as "Broker/" and "broker/" or "Project/" and
     * "project/". Each path is sent exactly as written, and URL paths are case-sensitive, so a
     * value must keep the case the server answers to.
     */
    String USER_DETAILS = "Broker/GetBrokerDetailById";
    String GET_USER_DETAILBY_ID = "user/GetUserDetailById";
    String CHANGE_PASSWORD = "Broker/BrokerChangePassword";
    String CHANGE_PASSWORD_USER = "user/UserChangePassword";
    String UPDATE_USER_DETAILS = "Broker/UpdateBrokerProfile";
    String GENERAL_INQUIRY = "user/SaveGeneralInquiry";
    String ALL_INQUIRES = "broker/GetAllBrokerAssignedInuiryByDeveloper";
    String NOTIFICATION = "notification/GetAllNotification";
    String GET_DEVELOPERS="broker/GetAllDeveloper";
    String GET_BROKER_CRITERIA="broker/GetBrokerCriteriaByBrokerId";
    String SAVE_BROKER_CRITERIA = "broker/SaveBrokerCriteria";
    String PROJECT_INQUIRY = "developer/ProjectInquiry";
    String SEND_OTP = "user/SendOTP";

    /**
     * Callers refer to these by name, so editing a value changes the request URL for every call
     * that uses that constant.
     */
    String GET_DASHBOARD_DATA="broker/GetBrokerDashBoardDetail";
    String ALL_INQUIRIES_COMMON="broker/GetAllMyInquiryForBroker";
    String INQUIRY_STATUS="project/GetAllInquiryFollowupStatus";
    String SEND_OTP_ON_MOBILE_NUMBER = "User/SendOTPOnMobileNumber";
    String FORGOT_PASSWORD = "Broker/BrokerForgotPassword";
    String  FORGOT_PASSWORD_FOR_USER="User/ForgotPassword";
    String GET_ALLPROJECT_INQUIRY_FORUSER="Project/GetAllProjectInquiryForUser";
    String UPDATE_USER_PROFILE_FOR_USER = "user/UpdateUserProfile";
    String GETALL_PROJECTLISTING_FORBROKER = "Project/GetAllProjectListingForBroker";
    String PROJECT_STATUS = "Developer/GetAllProjectPurpose";
    String UPDATE_INQUIRY_STATUS = "broker/UpdateInquiryStatus";
    String SEND_GENERAL_INQUIRY="user/GeneralProjectInquiry";
    String ACCEPT_INQUIRY="broker/AcceptInquiryByBroker";


    /**
     * A path's query parameters and body are not part of these strings; they are supplied
     * separately by whatever Retrofit method uses the constant.
     */
    String PROJECT_DETAILS="Project/GetProjectDetailById";
    String GET_ALL_FAVOURITE_PROJECT_LISTING="Project/GetAllFavouriteProjectListing";
    String FILTER_DATA = "Project/GetAllFiltersData";
    String AREA_FROM_CITY = "developer/GetAllAreaByCityId";
    String SAVE_FAVOURITE_PROJECT = "Project/SaveFavouriteProject";
    String DELETE_FAVOURITE_PROJECT = "Project/DeleteFavouriteProject";
    String ALL_CITY = "developer/GetAllCity";
    String UPDATE_FOLLOWUP_DATE = "Broker/UpdateNextFollowUpDate";
    String SAVE_MISSING_PROJECT = "Project/SaveMissingPropertyDetail";
    String GET_ALL_UNITSTATUS = "project/GetAllUnitStatus";
    String GET_ALL_UNIT_FOR_DEVELOPER = "Project/GetAllUnitForDeveloper";
    String GET_MIN_MAX_SQFT_RANGE_AND_PRICERANGE="Project/GetMinMaxSqftRangeAndPriceRange";
    String ALL_PROJECT_TYPE = "Project/GetAllParentProjectType";
    String GET_ALL_PROJECT_FOR_USER = "Project/GetAllProjectListing";
    String GET_PROJECT_STATUS = "Project/GetProjectStatus";
    String GET_AMENITY_TYPE = "Project/GetAmenityType";
    String CHANGE_UNIT_STATUS = "Project/UpdateUnitStatus";
    String SAVE_PROJECT_DETAILS = "Project/SaveProjectUpdationDetail ";
    String SEND_AUTH_BROKER_REQUEST = "broker/SendAuthorizedBrokerRequest";
    String SOCIAL_LOGIN = "User/UserLoginWithFacebookORGmail";

}

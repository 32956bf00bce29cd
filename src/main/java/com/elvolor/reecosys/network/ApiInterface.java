/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. Each method
 * builds one request and returns an unexecuted Call, typed to the model that the response body is
 * parsed into. Every method takes the API token as its first argument. GET methods send the token
 * and all other arguments as URL query parameters, while the @FormUrlEncoded POST methods send
 * them as form fields in the request body. Paths have no leading slash, so they resolve against
 * the base URL of the Retrofit instance that creates the implementation. A Call can run only once,
 * through execute or enqueue.
 */
package com.elvolor.reecosys.network;

import com.elvolor.reecosys.model.AreaResponse;
import com.elvolor.reecosys.model.BrokerCriteriaResponse;
import com.elvolor.reecosys.model.ChangeFollowupDateResponse;
import com.elvolor.reecosys.model.CityResponse;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.DashboardResponse;
import com.elvolor.reecosys.model.DeveloperGetSet;
import com.elvolor.reecosys.model.DeveloperResponse;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.model.InquiryListResponse;
import com.elvolor.reecosys.model.LoginResponse;
import com.elvolor.reecosys.model.LoginResponseNew;
import com.elvolor.reecosys.model.MyInquiryResponse;
import com.elvolor.reecosys.model.NotificationResponse;
import com.elvolor.reecosys.model.ProjectDetailResponse;
import com.elvolor.reecosys.model.ProjectListGetSetForBroker;
import com.elvolor.reecosys.model.ProjectStatusGetSet;
import com.elvolor.reecosys.model.ProjectTypeResponse;
import com.elvolor.reecosys.model.RequestUpdateResponse;
import com.elvolor.reecosys.model.StatusResponse;
import com.elvolor.reecosys.model.UnitForDeveloperGetSet;
import com.elvolor.reecosys.model.UnitStatusGetSet;
import com.elvolor.reecosys.model.UpdateStatusResponse;
import com.elvolor.reecosys.model.UserDetailResponse;
import com.elvolor.reecosys.userlogin.model.AmenityTypeGetSet;
import com.elvolor.reecosys.userlogin.model.OTPResponse;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryForUserGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectListGetSetForUser;
import com.elvolor.reecosys.userlogin.model.ProjectPurposeResponse;
import com.elvolor.reecosys.userlogin.model.SqftRangeAndPriceRangeGetSet;
import com.elvolor.reecosys.userlogin.model.UpdateProfileGetSet;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so an invalid annotation
 * combination surfaces as an exception when the method is parsed, not at compile time. The key
 * sent on the wire is always the annotation string, never the Java parameter name.
 */
public interface ApiInterface {

    /**
     * Every argument in this interface is a String, including numeric ids, and is URL-encoded into
     * the query. A null argument makes Retrofit omit that parameter rather than send it empty.
     */
    @GET("developer/GetAllAreaByCityId")
    Call<AreaResponse> getAreaFromCity(@Query("apiToken")String apiKey,
                                       @Query("CityId") String cityId);

    /**
     * This sends exactly the same request as getAllDevelopers below: same path and same six query
     * keys. The two differ only in the model the body is parsed into, DeveloperGetSet here.
     */
    @GET("broker/GetAllDeveloper")
    Call<DeveloperGetSet> getAllDeveloper(@Query("apiToken")String apiKey,
                                          @Query("PageIndex") String pageIndex,
                                          @Query("PageSize") String pageSize,
                                          @Query("BrokerId") String brokerId,
                                          @Query("StatusId") String statusId,
                                          @Query("SearchText") String searchText);
    /**
     * Identical request to getAllDeveloper, with the body parsed into DeveloperResponse instead.
     * Which one a caller picks decides only the parsed shape.
     */
    @GET("broker/GetAllDeveloper")
    Call<DeveloperResponse> getAllDevelopers(@Query("apiToken")String apiKey,
                                             @Query("PageIndex") String pageIndex,
                                             @Query("PageSize") String pageSize,
                                             @Query("BrokerId") String brokerId,
                                             @Query("StatusId") String statusId,
                                             @Query("SearchText") String searchText);

    /**
     * Takes the same token and mobile parameters and returns the same OTPResponse type as
     * SendOTPOnMobileNumber further down; only the path differs.
     */
    @GET("user/SendOTP")
    Call<OTPResponse> sendOTP(@Query("apiToken") String apiKey,
                              @Query("mobile") String mobile);

    /**
     * Takes only the token. Its result is a unit status list, whereas changeUnitStatus sends a
     * status id as a plain string that nothing here checks against this list.
     */
    @GET("project/GetAllUnitStatus")
    Call<UnitStatusGetSet> getUnitStatusApi(@Query("apiToken")String apiKey);

    /**
     * Paging is positional: PageIndex and PageSize must be passed already converted to strings.
     * For example, page 0 of 10 items becomes the arguments "0" and "10".
     */
    @GET("Project/GetAllUnitForDeveloper")
    Call<UnitForDeveloperGetSet> getUnitForDeveloper(@Query("apiToken")String apiKey,
                                                             @Query("PageIndex") String pageIndex,
                                                             @Query("PageSize") String pageSize,
                                                             @Query("ProjectId") String projectId,
                                                             @Query("UnitStatusId") String unitStatusId,
                                                             @Query("SearchText") String searchText);


    @GET("Project/GetProjectStatus")
    Call<ProjectStatusGetSet> getProjectStatus(@Query("apiToken")String apiKey);

    /**
     * Needs only the token and the broker id. Omitting BrokerId with null drops the parameter from
     * the URL entirely.
     */
    @GET("broker/GetBrokerDashBoardDetail")
    Call<DashboardResponse> getDashboardData(@Query("apiToken")String apiKey,
                                              @Query("BrokerId") String brokerId);

    /**
     * The status filter goes out under the literal key ProjectStausId, and the ids argument under
     * projecttypeids. Since each is one String, a caller wanting several project types must join
     * them into a single value itself; the format isn't enforced here.
     */
    @GET("Project/GetAllProjectListingForBroker")
    Call<ProjectListGetSetForBroker> getAllProjectsForBroker(@Query("apiToken")String apiKey,
                                                             @Query("PageIndex") String pageIndex,
                                                             @Query("PageSize") String pageSize,
                                                             @Query("SearchText") String searchText,
                                                             @Query("ProjectStausId") String projectStatusId,
                                                             @Query("developer_id") String developerId,
                                                             @Query("projecttypeids") String ids);
    /**
     * Carries both BrokerId and UserId alongside UserTypeId. A caller can pass null for the id
     * that doesn't apply, and Retrofit leaves that key out of the URL.
     */
    @GET("notification/GetAllNotification")
    Call<NotificationResponse> getAllNotification(@Query("apiToken")String apiKey,
                                                  @Query("PageIndex") String pageIndex,
                                                  @Query("PageSize") String pageSize,
                                                  @Query("SearchText") String searchText,
                                                  @Query("UserTypeId") String userTypeId,
                                                  @Query("BrokerId") String brokerId,
                                                  @Query("UserId") String userId);

    /**
     * Thirteen String arguments follow the token, all positional and of the same type, so swapping
     * two of them still compiles but sends the wrong filter. Note that unitStatusId is sent under
     * ProjectStausIds.
     */
    @GET("Project/GetAllProjectListing")
    Call<ProjectListGetSetForUser> getAllProjectListingForUser(@Query("apiToken")String apiKey,
                                                               @Query("PageIndex") String pageIndex,
                                                               @Query("PageSize") String pageSize,
                                                               @Query("SearchText") String searchText,
                                                               @Query("ProjectTypeIds") String projectTypeId,
                                                               @Query("AmenityTypeids") String amenityTypeId,
                                                               @Query("ProjectStausIds") String unitStatusId,
                                                               @Query("user_id") String userId,
                                                               @Query("MinPrice") String minPrice,
                                                               @Query("MaxPrice") String maxPrice,
                                                               @Query("MinSqft") String minSqft,
                                                               @Query("MaxSqft") String maxSqft,
                                                               @Query("CityId") String cityId,
                                                               @Query("AreaId") String areaId
    );

    /**
     * User-side profile lookup by Id, parsed into UserDetailsGetSet. The broker-side lookup,
     * getUserDetails, parses into LoginResponse instead.
     */
    @GET("user/GetUserDetailById")
    Call<UserDetailsGetSet> getUserDetailsForUser(@Query("apiToken")String apiKey,
                                            @Query("Id") String id);

    @GET("Project/GetAllParentProjectType")
    Call<ProjectTypeResponse> getAllProjectType(@Query("apiToken")String apiKey);

    @GET("Project/GetMinMaxSqftRangeAndPriceRange")
    Call<SqftRangeAndPriceRangeGetSet> getMinMaxSqftRangeAndPriceRange(@Query("apiToken")String apiKey);

    @GET("Project/GetAmenityType")
    Call<AmenityTypeGetSet> getAmenityType(@Query("apiToken") String apiKey);

    /**
     * A single call returning FilterResponse, separate from the individual type, amenity and range
     * lookups declared just above it.
     */
    @GET("Project/GetAllFiltersData")
    Call<FilterResponse> getAllFilterData(@Query("apiToken")String apiKey);


    /**
     * Parses into ProjectListGetSetForUser, the same type as getAllProjectListingForUser, so both
     * share one model. Unlike that call it sends no paging or filter keys, only user_id.
     */
    @GET("Project/GetAllFavouriteProjectListing")
    Call<ProjectListGetSetForUser> getAllFavouriteProjectListing(@Query("apiToken")String apiKey,
                                                                 @Query("user_id") String userId);

    /**
     * Declared as a GET even though it updates a unit's status, so the unit id, new status id and
     * broker id all travel in the URL query.
     */
    @GET("Project/UpdateUnitStatus")
    Call<CommonResponse> changeUnitStatus(@Query("apiToken")String apiKey,
                                          @Query("unitid") String unitId,
                                          @Query("unitstatusid") String statusId,
                                          @Query("brokerid") String brokerId);

    /**
     * Takes the same project_id and user_id keys as deleteFavouriteProject; the path alone decides
     * whether the favourite is saved or removed.
     */
    @GET("Project/SaveFavouriteProject")
    Call<CommonResponse> saveFavouriteProject(@Query("apiToken")String apiKey,
                                          @Query("project_id") String project_id,
                                          @Query("user_id") String user_id);

    @GET("Project/DeleteFavouriteProject")
    Call<CommonResponse> deleteFavouriteProject(@Query("apiToken")String apiKey,
                                              @Query("project_id") String project_id,
                                              @Query("user_id") String user_id);

    /**
     * Broker and user password reset differ only in path (Broker/BrokerForgotPassword and
     * User/ForgotPassword); both send a single email key.
     */
    @GET("Broker/BrokerForgotPassword")
    Call<CommonResponse> forgotPassword(@Query("apiToken")String apiKey,
                                        @Query("email") String email);

    @GET("User/ForgotPassword")
    Call<CommonResponse> forgotPasswordForUser(@Query("apiToken")String apiKey,
                                        @Query("email") String email);


    /**
     * The old and new passwords are sent as query parameters of a GET, so they appear in the
     * request URL like any other argument.
     */
    @GET("Broker/BrokerChangePassword")
    Call<CommonResponse> changePassword(@Query("apiToken")String apiKey,
                                        @Query("brokerid") String brokerId,
                                        @Query("oldpassword") String oldPass,
                                        @Query("newpassword") String newPassword);

    /**
     * The Java parameter is named brokerId, but its value is sent under user_id, which the
     * annotation alone decides.
     */
    @GET("user/UserChangePassword")
    Call<CommonResponse> changePasswordForUser(@Query("apiToken")String apiKey,
                                        @Query("user_id") String brokerId,
                                        @Query("oldpassword") String oldPass,
                                        @Query("newpassword") String newPassword);

    @FormUrlEncoded
    @POST("user/GeneralProjectInquiry")
    Call<CommonResponse> generalInquiry(@Field("apiToken")String apiKey,
                                        @Field("user_id") String id,
                                        @Field("name") String name,
                                        @Field("mobile") String mob,
                                        @Field("email") String email,
                                        @Field("message") String message,
                                        @Field("cityid") String cityId,
                                        @Field("areaids") String areaIds,
                                        @Field("projecttypeids") String projectTypeIds);

    /**
     * Sends free-text names for the property, area and developer, not ids, as query parameters.
     */
    @GET("Project/SaveMissingPropertyDetail")
    Call<CommonResponse> saveMissingProject(@Query("apiToken")String apiKey,
                                            @Query("property_name") String projectName,
                                            @Query("area") String areaName,
                                            @Query("developer_name") String developerName);

    /**
     * Paged like the other list calls, and additionally narrowed by user_id and project_id.
     * Passing null for project_id omits it from the query.
     */
    @GET("Project/GetAllProjectInquiryForUser")
    Call<ProjectInquiryForUserGetSet> getAllProjectInquiryForUser(@Query("apiToken")String apiKey,
                                                                  @Query("PageIndex") String pageIndex,
                                                                  @Query("PageSize") String pageSize,
                                                                  @Query("user_id") String userId,
                                                                  @Query("SearchText") String searchText,
                                                                  @Query("project_id") String projectId
    );

    /**
     * Sends the user id together with the project id, so the detail request is made for a specific
     * user as well as a project.
     */
    @GET("Project/GetProjectDetailById")
    Call<ProjectDetailResponse> getProjectDetails(@Query("apiToken")String apiKey,
                                                  @Query("projectid") String id,
                                                  @Query("userid") String userid);

    /**
     * Email and password go in the query string of a GET. The result is the same LoginResponse
     * model the broker login uses.
     */
    @GET("User/UserLogin")
    Call<LoginResponse> loginForUser(@Query("apiToken")String apiKey,
                              @Query("email") String email,
                              @Query("password") String pass);

    /**
     * One passwordorotp key carries either a password or an OTP. The interface doesn't distinguish
     * them; the value is forwarded as given.
     */
    @GET("User/UserLoginViaMobile")
    Call<LoginResponse> loginViaMobile(@Query("apiToken")String apiKey,
                                       @Query("mobile") String mobile,
                                       @Query("passwordorotp") String passwordOrOtp);

    /**
     * User signup sends fullname and contact. Broker signup sends name instead of fullname, so the
     * two forms aren't interchangeable.
     */
    @FormUrlEncoded
    @POST("User/UserSignup")
    Call<LoginResponse> signupForUser(@Field("apiToken")String apiKey,
                                      @Field("fullname") String name,
                                      @Field("email") String email,
                                      @Field("contact") String contact,
                                      @Field("password") String pass);

    /**
     * The image travels as an ordinary string form field, not a multipart part, with its extension
     * under file_extention. The broker profile update uses the key FileExtension for the same
     * purpose.
     */
    @FormUrlEncoded
    @POST("user/UpdateUserProfile")
    Call<UpdateProfileGetSet> updateUserDetailsForUser(@Field("apiToken")String apiKey,
                                             @Field("id") String id,
                                             @Field("fullname") String name,
                                             @Field("email") String email,
                                             @Field("contact") String contact,
                                             @Field("profile_image") String image,
                                             @Field("file_extention") String extension
                                             );

    /**
     * Sends the developer and broker ids and parses the reply into RequestUpdateResponse, a type
     * no other method here uses.
     */
    @GET("broker/SendAuthorizedBrokerRequest")
    Call<RequestUpdateResponse> sendAuthBrokerRequest(@Query("apiToken")String apiKey,
                                                      @Query("developerid") String developerId,
                                                      @Query("brokerid") String brokerId);

    /**
     * The path string in the annotation is used exactly as written, trailing space included, when
     * Retrofit resolves the request URL.
     */
    @FormUrlEncoded
    @POST("Project/SaveProjectUpdationDetail ")
    Call<CommonResponse> projectDetailsSuggestion(@Field("apiToken")String apiKey,
                                                  @Field("project_id") String projectId,
                                                  @Field("project_name") String projectName,
                                                  @Field("remarks") String remarks);

    /**
     * Unlike generalInquiry, this form carries no user id, only name, email, contact and message.
     */
    @FormUrlEncoded
    @POST("user/SaveGeneralInquiry")
    Call<CommonResponse> contactUs(@Field("apiToken")String apiKey,
                                   @Field("name") String name,
                                   @Field("email") String email,
                                   @Field("contact") String contact,
                                   @Field("message") String message);

    //broker api end point


    @GET("broker/GetBrokerCriteriaByBrokerId")
    Call<BrokerCriteriaResponse> getBrokerCriteria(@Query("apiToken")String apiKey,
                                                   @Query("BrokerId") String brokerId);


    /**
     * Sends the same seven query keys as getAllInquiries, including followupstatus, but to a
     * different path, and parses into MyInquiryResponse.
     */
    @GET("broker/GetAllMyInquiryForBroker")
    Call<MyInquiryResponse> getAllInquiriesCommon(@Query("apiToken")String apiKey,
                                                  @Query("PageIndex") String pageIndex,
                                                  @Query("PageSize") String pageSize,
                                                  @Query("BrokerId") String brokerId,
                                                  @Query("DeveloperId") String developerId,
                                                  @Query("SearchText") String searchText,
                                                  @Query("followupstatus") String followupstatus);

    /**
     * Same argument list as getAllInquiriesCommon; here the body is parsed into
     * InquiryListResponse.
     */
    @GET("broker/GetAllBrokerAssignedInuiryByDeveloper")
    Call<InquiryListResponse> getAllInquiries(@Query("apiToken")String apiKey,
                                              @Query("PageIndex") String pageIndex,
                                              @Query("PageSize") String pageSize,
                                              @Query("BrokerId") String brokerId,
                                              @Query("DeveloperId") String developerId,
                                              @Query("SearchText") String searchText,
                                              @Query("followupstatus") String followupstatus);

    /**
     * Accepting an inquiry needs only the inquiry id and the broker id, both sent as query
     * parameters of a GET.
     */
    @GET("broker/AcceptInquiryByBroker")
    Call<UpdateStatusResponse> acceptInquiry(@Query("apiToken")String apiKey,
                                             @Query("InquiryId") String inquiryId,
                                             @Query("BrokerId") String brokerId);

    /**
     * Takes only the token and returns StatusResponse. updateInquiryStatus sends its status id as
     * an unchecked string, so this list isn't enforced by the interface.
     */
    @GET("project/GetAllInquiryFollowupStatus")
    Call<StatusResponse> getInquiryStatus(@Query("apiToken")String apiKey);

    /**
     * Returns the same UpdateStatusResponse type as acceptInquiry, so callers can handle both
     * replies with one model.
     */
    @GET("broker/UpdateInquiryStatus")
    Call<UpdateStatusResponse> updateInquiryStatus(@Query("apiToken")String apiKey,
                                                   @Query("InquiryId") String inquiryId,
                                                   @Query("InquiryStatusId") String inquiryStatusId);

    /**
     * The date is a plain String passed through with URL encoding only; no date format is checked
     * or applied here.
     */
    @GET("Broker/UpdateNextFollowUpDate")
    Call<ChangeFollowupDateResponse> updateFollowupDate(@Query("apiToken")String apiKey,
                                                        @Query("InquiryId") String inquiryId,
                                                        @Query("NextFollowUpDate") String nextFollowupDate);


    /**
     * Broker login mirrors loginForUser: same keys, same LoginResponse type, different path.
     */
    @GET("Broker/BrokerLogin")
    Call<LoginResponse> login(@Query("apiToken")String apiKey,
                              @Query("email") String email,
                              @Query("password") String pass);

    /**
     * Calls Broker/GetBrokerDetailById and parses the result into LoginResponse, the same model as
     * the login calls, not UserDetailResponse.
     */
    @GET("Broker/GetBrokerDetailById")
    Call<LoginResponse> getUserDetails(@Query("apiToken")String apiKey,
                                       @Query("Id") String id);

    /**
     * Eleven positional String fields follow the token, so argument order must match exactly. The
     * image is sent as a string field, with its extension under FileExtension.
     */
    @FormUrlEncoded
    @POST("Broker/UpdateBrokerProfile")
    Call<UserDetailResponse> updateUserDetails(@Field("apiToken")String apiKey,
                                               @Field("id") String id,
                                               @Field("name") String name,
                                               @Field("email") String email,
                                               @Field("contact") String contact,
                                               @Field("profile_image") String image,
                                               @Field("FileExtension") String extension,
                                               @Field("office_address") String officeAddress,
                                               @Field("pincode") String pincode,
                                               @Field("city") String city,
                                               @Field("state") String state,
                                               @Field("country") String country);


    /**
     * Posts to a developer/ path even though it records an inquiry tied to a user. The purpose id
     * goes under project_purposeid, and the reply parses into ProjectInquiryGetSet.
     */
    @FormUrlEncoded
    @POST("developer/ProjectInquiry")
    Call<ProjectInquiryGetSet> addProjectInquiry(@Field("apiToken")String apiKey,
                                                 @Field("project_id") String projectId,
                                                 @Field("project_purposeid") String purposeId,
                                                 @Field("user_id") String userId,
                                                 @Field("unit_id") String unitId,
                                                 @Field("name") String name,
                                                 @Field("mobile") String mobile,
                                                 @Field("email") String email,
                                                 @Field("message") String message);

    /**
     * Takes only the token and returns ProjectPurposeResponse. addProjectInquiry accepts its
     * purpose id as a free string, which nothing here checks against this list.
     */
    @GET("Developer/GetAllProjectPurpose")
    Call<ProjectPurposeResponse> getProjectPurpose(@Query("apiToken")String apiKey);

    /**
     * Uses the key name where user signup uses fullname; the other three fields match the user
     * form.
     */
    @FormUrlEncoded
    @POST("Broker/BrokerSignUp")
    Call<LoginResponse> signup(@Field("apiToken")String apiKey,
                               @Field("name") String name,
                               @Field("email") String email,
                               @Field("contact") String contact,
                               @Field("password") String pass);

    /**
     * Keys here use underscores (broker_id, area_ids, projecttype_ids), unlike the query keys of
     * the other broker calls. Area and type ids are each sent as one joined string.
     */
    @FormUrlEncoded
    @POST("broker/SaveBrokerCriteria")
    Call<CommonResponse> saveBrokerCriteria(@Field("apiToken")String apiKey,
                                            @Field("broker_id") String brokerId,
                                            @Field("city_id") String cityId,
                                            @Field("area_ids") String areaIds,
                                            @Field("projecttype_ids") String projectIds);

    /**
     * Takes only the token and returns CityResponse. City ids elsewhere are passed as plain
     * strings, whichever casing their key uses (CityId, cityid, city_id).
     */
    @GET("developer/GetAllCity")
    Call<CityResponse> getAllCity(@Query("apiToken")String apiKey);

    /**
     * The Java parameter directChar is sent under socialMediaFlag. Its allowed values aren't
     * defined here, so the caller supplies whatever the server expects.
     */
    @FormUrlEncoded
    @POST("User/UserLoginWithFacebookORGmail")
    Call<LoginResponse> socialLogin(@Field("apiToken")String apiKey,
                                                 @Field("fullname") String fullname,
                                                 @Field("email") String email,
                                                 @Field("socialMediaFlag") String directChar,
                                                 @Field("profile_image") String profileImage,
                                                 @Field("socialMediaId") String socialMediaId);

    /**
     * Takes the same mobile key and returns the same OTPResponse as sendOTP, but sends it to a
     * different path.
     */
    @GET("User/SendOTPOnMobileNumber")
    Call<OTPResponse> SendOTPOnMobileNumber(@Query("apiToken")String apiKey,
                                            @Query("mobile") String mobile);

    /**
     * The login-request flag is sent as a string field, not a boolean. The reply parses into
     * LoginResponseNew, the only method here using that type.
     */
    @FormUrlEncoded
    @POST("User/UserLoginOrSignUp")
    Call<LoginResponseNew> UserLoginOrSignUp(@Field("apiToken")String apiKey,
                                              @Field("mobile") String mobile,
                                              @Field("is_buyer_login_request") String isLoginRequest);

}

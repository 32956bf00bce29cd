// Stand-in API server's state: the seed (seed.json beside this file) plus everything the routes
// store. Record field names are the JSON keys the app's models read, so most records go out as
// they are. Brokers and buyers are separate tables with their own ids.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {

    public List<City> cities = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    /** Main types (parent_id 0), each followed by its sub-types. */
    public List<Type> types = new ArrayList<>();
    public List<Amenity> amenities = new ArrayList<>();
    public List<Status> statuses = new ArrayList<>();
    public List<Purpose> purposes = new ArrayList<>();
    public List<UnitStatus> unitStatuses = new ArrayList<>();
    /** The first one ("Open") is set when a broker accepts an inquiry. */
    public List<Followup> followups = new ArrayList<>();
    public List<Developer> developers = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<Unit> units = new ArrayList<>();
    public List<Account> brokers = new ArrayList<>();
    public List<Account> users = new ArrayList<>();
    public List<Criteria> criteria = new ArrayList<>();
    public List<AuthRequest> authRequests = new ArrayList<>();
    /** Newest first. */
    public List<Favourite> favourites = new ArrayList<>();
    /** Newest first. */
    public List<Inquiry> inquiries = new ArrayList<>();
    /** Newest first. */
    public List<Notice> notices = new ArrayList<>();
    /** Contact-us, missing-property and project-correction messages: the form fields plus "kind". */
    public List<Map<String, String>> messages = new ArrayList<>();
    /** Last OTP sent, by mobile number. */
    public Map<String, String> otps = new HashMap<>();
    /** Uploaded profile photos (JPEG bytes) by file name, served under /photos/. */
    public Map<String, byte[]> photos = new HashMap<>();

    public static class City { public int id; public String city_name; }

    public static class Area { public int id, city_id; public String area_name; }

    public static class Type { public int id, parent_id; public String text; }

    public static class Amenity { public int id; public String text, img; }

    public static class Status { public int id; public String text; }

    public static class Purpose { public int id; public String purpose; }

    public static class UnitStatus { public int id; public String unit_status; }

    public static class Followup { public int id; public String inquiry_followup; public boolean is_deleted; }

    public static class Developer {
        public int id;
        public String name, city, contact, email, office_address, profile_image;
    }

    /**
     * A broker or a buyer. The password is "" for accounts made by mobile or social login; name and
     * email are null (sent as JSON null) until set, as the app reads a profile never completed.
     */
    public static class Account {
        public int id;
        public String name, email, contact = "", password = "", profile_image = "";
        public String office_address = "", pincode = "", city = "", state = "", country = "", social_id = "";
    }

    /** Prices and built-up areas of a project come from its units. */
    public static class Project {
        public int id, developer_id, city_id, area_id, status_id, possession_timeid, total_floors;
        public String name, about_project, address, rera_no, created_date, projectlink, latitude, longitude;
        public String possesion_month = "", possesion_year = "";
        public List<Integer> type_ids = new ArrayList<>(), amenity_ids = new ArrayList<>();
        public List<String> images = new ArrayList<>();
    }

    public static class Unit {
        public int id, project_id, unit_status_id, noof_bedroom, noof_bathroom, noof_balcony, noofwashroom;
        public String unit_name, superbuiltup_area, builtup_area, carpet_area, expected_price, price_persqft;
        public String created_date, unit_status = "", holdby_broker_id = "", onhold_date = "", holdby_brokername = "";
    }

    public static class Criteria {
        public int id, broker_id, city_id;
        public String area_ids = "", projecttype_ids = "", created_date = "", update_date = "", timestamp = "";
    }

    /** is_authorized_request: false while pending, true once the developer authorized the broker. */
    public static class AuthRequest {
        public int id, developer_id, broker_id;
        public Boolean is_authorized_request;
        public String created_date = "", timestamp = "";
    }

    public static class Favourite { public int user_id, project_id; }

    /**
     * A project inquiry, or a general one (project_id 0) with its own city, areas and types.
     * broker_ids are the brokers it was assigned to; status 0 means not accepted yet.
     */
    public static class Inquiry {
        public int id, project_id, project_purposeid, unit_id, user_id, city_id, acceptby_broker_id;
        public int inquiry_followup_status_id;
        public String name = "", mobile = "", email = "", message = "", area_ids = "", projecttype_ids = "";
        public String created_date = "", assign_date = "", next_followup_date = "";
        public long assigned_millis;
        public List<Integer> broker_ids = new ArrayList<>();
    }

    /** A notification for a broker (broker true) or a buyer account. */
    public static class Notice {
        public int account_id;
        public boolean broker;
        public String notification_type, notification_text, created_date;
    }
}

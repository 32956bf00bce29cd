package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Carries the full detail of one project: its own fields, its developer, image paths, amenities,
 * unit details and the developer's other projects. The two single objects start as empty beans, so
 * reading them does not meet a null bean when nothing is filled. The four lists start null and
 * must be checked. Only the favourite flags have setters; everything else is read as received.
 */
public class ProjectDetailResponse {

    private boolean Success = false;
    /**
     * Starts as an empty DataBean, so getData().getProjectDetail() works even on an unfilled
     * response.
     */
    private DataBean Data = new DataBean();

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private ProjectDetailBean ProjectDetail = new ProjectDetailBean();
        private DeveloperDetailBean DeveloperDetail = new DeveloperDetailBean();
        /**
         * Imagelist, Amenities, OtherProjectsOfSameDeveloper and UnitDetails have no default, so
         * each getter may return null.
         */
        private List<ImagelistBean> Imagelist;
        private List<AmenitiesBean> Amenities;
        private List<OtherProjectsOfSameDeveloperBean> OtherProjectsOfSameDeveloper;
        /**
         * The elements are plain Object, so callers must check and cast each one; nothing here
         * fixes their shape.
         */
        private List<Object> UnitDetails;

        public ProjectDetailBean getProjectDetail() {
            return ProjectDetail;
        }

        public DeveloperDetailBean getDeveloperDetail() {
            return DeveloperDetail;
        }

        public List<ImagelistBean> getImagelist() {
            return Imagelist;
        }

        public List<AmenitiesBean> getAmenities() {
            return Amenities;
        }

        public List<OtherProjectsOfSameDeveloperBean> getOtherProjectsOfSameDeveloper() {
            return OtherProjectsOfSameDeveloper;
        }

        public List<Object> getUnitDetails() {
            return UnitDetails;
        }

        /**
         * Most values are strings even where they look numeric or date-like, such as created_date
         * and rera_no; only id, IsFavourite and total_floors are ints.
         */
        public static class ProjectDetailBean {

            private int id = 0;
            private String name = "";
            private String about_project = "";
            private String area = "";
            private String city = "";
            private String created_date = "";
            private String developer_name = "";
            private String project_status = "";
            private String projectlink = "";
            private String rera_no = "";
            /**
             * An int flag rather than a boolean; setIsFavourite lets the client change it locally,
             * and it is 0 when not filled.
             */
            private int IsFavourite = 0;
            private int total_floors = 0;
            /**
             * Latitude and longitude are untyped and start null, so the caller must test for null
             * and for the actual type before converting to a number.
             */
            private Object latitude;
            private Object longitude;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAbout_project() {
                return about_project;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getCreated_date() {
                return created_date;
            }

            public String getDeveloper_name() {
                return developer_name;
            }

            public String getProject_status() {
                return project_status;
            }

            public String getProjectlink() {
                return projectlink;
            }

            public String getRera_no() {
                return rera_no;
            }

            public int getIsFavourite() {
                return IsFavourite;
            }

            public void setIsFavourite(int IsFavourite) {
                this.IsFavourite = IsFavourite;
            }

            public int getTotal_floors() {
                return total_floors;
            }

            public Object getLatitude() {
                return latitude;
            }

            public Object getLongitude() {
                return longitude;
            }
        }

        /**
         * A read-only contact block for the project's developer; all six values default to empty
         * strings.
         */
        public static class DeveloperDetailBean {

            private String name = "";
            private String city = "";
            private String contact = "";
            private String email = "";
            private String office_address = "";
            private String profile_image = "";

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getContact() {
                return contact;
            }

            public String getEmail() {
                return email;
            }

            public String getOffice_address() {
                return office_address;
            }

            public String getProfile_image() {
                return profile_image;
            }
        }

        /**
         * Wraps a single path string per image, which is "" when not filled.
         */
        public static class ImagelistBean {

            private String slider_path = "";

            public String getSlider_path() {
                return slider_path;
            }
        }

        /**
         * Has the same text and img pair as the filter's amenity bean, but no id or selected flag,
         * so it cannot be toggled.
         */
        public static class AmenitiesBean {

            private String text = "";
            private String img = "";

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * A summary of another project by the same developer, with more fields than
         * ProjectDetailBean, including price, size, image and possession values.
         */
        public static class OtherProjectsOfSameDeveloperBean {

            private int id = 0;
            private String name = "";
            private String area_name = "";
            private String city_name = "";
            private String created_date = "";
            private String developer_name = "";
            /**
             * Possession month and year come as two separate strings, with possession_timeid as a
             * separate int beside them.
             */
            private String possesion_month = "";
            private String possesion_year = "";
            private String project_image = "";
            private String project_status = "";
            private String projectlink = "";
            private String projectypes = "";
            private String rera_no = "";
            /**
             * sqft_area and starting_price are strings, so sorting or comparing them by value
             * needs parsing first; in string order, "900" comes after "1200".
             */
            private String sqft_area = "";
            private String starting_price = "";
            /**
             * Like ProjectDetailBean's flag, this is an int the client can overwrite through
             * setIsFavourite. The two are separate fields, so changing one does not change the
             * other.
             */
            private int IsFavourite = 0;
            private int possession_timeid = 0;
            /**
             * status_id is an int kept separately from the project_status text.
             */
            private int status_id = 0;
            private int total_floors = 0;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCreated_date() {
                return created_date;
            }

            public String getDeveloper_name() {
                return developer_name;
            }

            public String getPossesion_month() {
                return possesion_month;
            }

            public String getPossesion_year() {
                return possesion_year;
            }

            public String getProject_image() {
                return project_image;
            }

            public String getProject_status() {
                return project_status;
            }

            public String getProjectlink() {
                return projectlink;
            }

            public String getProjectypes() {
                return projectypes;
            }

            public String getRera_no() {
                return rera_no;
            }

            public String getSqft_area() {
                return sqft_area;
            }

            public String getStarting_price() {
                return starting_price;
            }

            public int getIsFavourite() {
                return IsFavourite;
            }

            public void setIsFavourite(int IsFavourite) {
                this.IsFavourite = IsFavourite;
            }

            public int getPossession_timeid() {
                return possession_timeid;
            }

            public int getStatus_id() {
                return status_id;
            }

            public int getTotal_floors() {
                return total_floors;
            }
        }
    }
}

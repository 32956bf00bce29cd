package com.elvolor.reecosys.model;

import java.util.List;

/**
 * Carries the options for a filter in one response: five option lists and four numeric bounds
 * inside Data, next to a message and a success flag. Each option bean keeps a selected flag the
 * client toggles, so the same list objects hold both the choices offered and the ones picked.
 */
public class FilterResponse {

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts as an empty bean, so reading a bound gives 0 even when no data arrived, while the
     * lists inside it still start null.
     */
    private DataBean Data = new DataBean();

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * None of the five lists has a default, so each getter may return null and must be checked
         * before looping.
         */
        private List<CityBean> City;
        private List<AreaBean> Area;
        private List<ProjectTypeBean> ProjectType;
        private List<AmenityTypeBean> AmenityType;
        private List<ProjectStatusBean> ProjectStatus;
        /**
         * Bounds default to 0, so a missing pair reads as the range 0 to 0 and cannot be told
         * apart from a real zero.
         */
        private int MinPrice = 0;
        private int MaxPrice = 0;
        private int MinSqft = 0;
        private int MaxSqft = 0;

        public List<CityBean> getCity() {
            return City;
        }

        public List<AreaBean> getArea() {
            return Area;
        }

        public List<ProjectTypeBean> getProjectType() {
            return ProjectType;
        }

        public List<AmenityTypeBean> getAmenityType() {
            return AmenityType;
        }

        public List<ProjectStatusBean> getProjectStatus() {
            return ProjectStatus;
        }

        public int getMinPrice() {
            return MinPrice;
        }

        public int getMaxPrice() {
            return MaxPrice;
        }

        public int getMinSqft() {
            return MinSqft;
        }

        public int getMaxSqft() {
            return MaxSqft;
        }

        /**
         * selected starts false and changes only through setSelected.
         */
        public static class CityBean {

            private int id = 0;
            private String city_name = "";
            private boolean selected = false;

            public int getId() {
                return id;
            }

            public String getCity_name() {
                return city_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Also carries city_id, which the flat area list in AreaResponse lacks; it reads 0 when
         * not filled.
         */
        public static class AreaBean {

            private int id = 0;
            private int city_id = 0;
            private String area_name = "";
            private boolean selected = false;

            public int getId() {
                return id;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class ProjectTypeBean {

            private int id = 0;
            /**
             * Like every int here, parent_id reads 0 when not supplied.
             */
            private int parent_id = 0;
            private String text = "";
            private boolean selected = false;

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getText() {
                return text;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Adds an img string to the id and text that the project type and status beans also carry.
         */
        public static class AmenityTypeBean {

            private int id = 0;
            private String text = "";
            private String img = "";
            private boolean selected = false;

            public int getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * The smallest option bean: an id, a text and the selected flag.
         */
        public static class ProjectStatusBean {

            private int id = 0;
            private String text = "";
            private boolean selected = false;

            public int getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

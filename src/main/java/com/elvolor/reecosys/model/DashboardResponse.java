/*
 * Wraps a dashboard reply: a success flag, a message and a Data object that holds one set of four
 * lead counts. The counts sit two levels deep, so readers go through getData and then
 * getDashBoardCount before reading any number. Only the count fields and Message have defaults;
 * both wrapper objects start out null.
 */
package com.elvolor.reecosys.model;

public class DashboardResponse{
    /**
     * Without an initializer this starts as Java's default, false.
     */
    private boolean Success;
    private String Message = "";
    /**
     * Null until set, so getData().getDashBoardCount() throws a NullPointerException when no data
     * was supplied.
     */
    private DataBean Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * DashBoardCount : {"AuthorizedInDeveloper":0,"TotalLead":0,"AcceptedLead":0,"ExpiredLead":0}
         */

        private DashBoardCountBean DashBoardCount;

        /**
         * Also null until set, separate from whether Data itself exists.
         */
        public DashBoardCountBean getDashBoardCount() {
            return DashBoardCount;
        }

        public void setDashBoardCount(DashBoardCountBean DashBoardCount) {
            this.DashBoardCount = DashBoardCount;
        }

        public static class DashBoardCountBean {
            /**
             * AuthorizedInDeveloper : 0
             * TotalLead : 0
             * AcceptedLead : 0
             * ExpiredLead : 0
             */

            private int AuthorizedInDeveloper = 0;
            /**
             * Each count is a plain int starting at 0, so a missing count reads as zero.
             */
            private int TotalLead = 0;
            private int AcceptedLead = 0;
            private int ExpiredLead = 0;

            public int getAuthorizedInDeveloper() {
                return AuthorizedInDeveloper;
            }

            public void setAuthorizedInDeveloper(int AuthorizedInDeveloper) {
                this.AuthorizedInDeveloper = AuthorizedInDeveloper;
            }

            public int getTotalLead() {
                return TotalLead;
            }

            public void setTotalLead(int TotalLead) {
                this.TotalLead = TotalLead;
            }

            public int getAcceptedLead() {
                return AcceptedLead;
            }

            public void setAcceptedLead(int AcceptedLead) {
                this.AcceptedLead = AcceptedLead;
            }

            public int getExpiredLead() {
                return ExpiredLead;
            }

            public void setExpiredLead(int ExpiredLead) {
                this.ExpiredLead = ExpiredLead;
            }
        }
    }
}

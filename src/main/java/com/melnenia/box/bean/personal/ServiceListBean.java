/*
 * Holds four service text fields, account, name, type and working hours, each read through a
 * getter that returns "" in place of null. Unlike the other beans it does not extend BaseRespBean,
 * so it carries only these fields.
 */
package com.melnenia.box.bean.personal;

public class ServiceListBean {

    /**
     * service_account :
     * service_name :
     * service_type :
     * service_worktime :
     */

    private String service_account;
    private String service_name;
    private String service_type;
    private String service_worktime;


    public String getService_account() {
        return service_account == null ? "" : service_account;
    }

    public String getService_name() {
        return service_name == null ? "" : service_name;
    }

    public String getService_type() {
        return service_type == null ? "" : service_type;
    }

    public String getService_worktime() {
        return service_worktime == null ? "" : service_worktime;
    }

    /**
     * Stores the value unchanged, null included; the matching getter masks null only when it is
     * read.
     */
    public void setService_account(String service_account) {
        this.service_account = service_account;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setService_worktime(String service_worktime) {
        this.service_worktime = service_worktime;
    }
}

package com.elnodor.image.nten.entity;

public class ApiConfig {
    /*
    * 基础的url: the system property api.baseUrl points it at the config server in use
    * */
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");
    /**
     * Appended to baseUrl, which already ends in a slash.
     */
    public static final String queryAdIdByPackage = "api/queryAdIdByPackage";
    public static final String getPolicyInfo = "api/getPolicyInfo";

}

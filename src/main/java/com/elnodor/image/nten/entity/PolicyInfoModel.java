/*
 * Holds a response with a numeric code, a message and a nested PolicyInfoObjModel; msg and obj
 * start as an empty string and an empty object, so a fresh instance reads back no nulls.
 */
package com.elnodor.image.nten.entity;

public final class PolicyInfoModel {

    private int code;

    private String msg = "";

    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}

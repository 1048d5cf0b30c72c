package cn.dalvotor.commonsdk.module.reporter.report;

import android.util.Log;

import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;

/**
 * One report for the server: a code, a message, the stack trace of an exception, extra text, and the user
 * it was made for. _id is its row when it waits in the report database.
 */
public class ReportInfo {
    private int _id;
    private int code;
    private String msg;
    private String exception;
    private String extend;
    private String user_id;

    public ReportInfo() {
    }

    public ReportInfo(int code, String msg) {
        this(code, msg, null, null);
    }

    /**
     * e may be null (no stack trace); the user id is the one signed in now.
     */
    public ReportInfo(int code, String msg, Throwable e, String extend) {
        this.code = code;
        this.msg = msg;
        this.exception = Log.getStackTraceString(e);
        this.extend = extend;
        this.user_id = CommonBackLoginInfo.getInstance().userId;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

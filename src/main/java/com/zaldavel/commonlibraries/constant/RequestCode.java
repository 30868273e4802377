/*
 * Integer codes: one activity-result request code and one message code.
 */
package com.zaldavel.commonlibraries.constant;

public class RequestCode {

    //Activity result
    public static final int RQ_SIDELONG = 12;

    public static final int MSG_COPY_CONTENT = 1;
}

package com.obmetia.homemaking.bean;

/**
 * The result of a file upload as DataCallback.onUploadFile passes it on; no caller reads a field.
 */
public class UpLoadFileBean {

}

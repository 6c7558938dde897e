package com.obmetia.baseliabrary.bean;

/**
 * data 为空对象 {} 的接口返回
 */
public class EmptyBean {
}

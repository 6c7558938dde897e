/*
 * An empty type with no fields or methods, carrying no data.
 */
package com.obmetia.homemaking.bean;

public class LoginBean {
}

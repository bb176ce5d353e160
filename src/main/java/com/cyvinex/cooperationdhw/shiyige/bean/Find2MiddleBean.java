/*
 * An empty data class with no fields or methods.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

public class Find2MiddleBean {
}

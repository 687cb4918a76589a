package com.mironor.app.model;

/***
 *通用数据model基类
 *
 */
public class BaseModel {

}

// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn): the user a consult is opened for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}

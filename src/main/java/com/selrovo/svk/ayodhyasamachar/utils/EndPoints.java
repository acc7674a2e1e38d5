/*
 * Holds the mobile site's base address and the device-token upload address as constants.
 */
package com.selrovo.svk.ayodhyasamachar.utils;

public class EndPoints {


    public static final String home_url = "http://m.newsportal.example";

    public static final String url = "http://www.newsportal.example/add_devicetoken.php";

}

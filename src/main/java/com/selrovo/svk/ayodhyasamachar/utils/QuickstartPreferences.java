/*
 * Defines string keys for registration completion and token-upload status.
 */
package com.selrovo.svk.ayodhyasamachar.utils;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}

/*
 * A sign-in reward as SignInSuccessDialog shows it: the amount given (number).
 */
package com.melnodex.peiwan.json;

public class SignInfoBean {

    public static class dataBean {
        private String number;

        public String getNumber() {
            return number;
        }
    }
}

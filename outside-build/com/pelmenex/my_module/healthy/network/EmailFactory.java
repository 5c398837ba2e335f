/*
 * Creates an EmailService from the email-verification Retrofit client once per factory instance
 * and hands out that same instance.
 */
package com.pelmenex.my_module.healthy.network;

import com.pelmenex.my_module.network.MyRetrofitClient;

import retrofit2.Retrofit;

public class EmailFactory {
    private Retrofit retrofit = MyRetrofitClient.getEmailVerificationApiRetrofit();
    /**
     * This depends on field initialisers running in source order, so retrofit is assigned before
     * it is used here.
     */
    private EmailService emailService = retrofit.create(EmailService.class);

    public EmailService getEmailService() {
        return emailService;
    }
}

/*
 * Retrofit interface that sends a GET to emailVerification with the task, email and signature as
 * query parameters t, e and s. The parsed EmailResponse is delivered through an RxJava Observable.
 */
package com.pelmenex.my_module.healthy.network;

import com.pelmenex.my_module.healthy.network.response.EmailResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EmailService {
    @GET("emailVerification")
    Observable<EmailResponse> verification(
            @Query("t") String task,
            @Query("e") String email,
            @Query("s") String sign
    );
}

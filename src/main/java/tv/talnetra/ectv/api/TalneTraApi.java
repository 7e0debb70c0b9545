/*
 * Retrofit interface whose five calls all POST their body to the same relative path api/ and emit
 * an RxJava Observable of the Response, so callers can check the HTTP status before using the
 * parsed list or PromoCode.
 */
package tv.talnetra.ectv.api;

import rx.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.talnetra.ectv.api.param.PromotionParam;
import tv.talnetra.ectv.api.param.QueryParam;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.model.PromoCode;

public interface TalneTraApi  {
    @POST("api/")
    Observable<Response<List<Article>>> getNews(@Body QueryParam body);

    @POST("api/")
    Observable<Response<List<Program>>> getPrograms(@Body QueryParam body);

    @POST("api/")
    Observable<Response<List<Program>>> getNewPrograms(@Body QueryParam body);

    @POST("api/")
    Observable<Response<List<Program>>> getHarmonyPrograms(@Body QueryParam body);

    @POST("api/")
    Observable<Response<PromoCode>> verifyPromoCode(@Body PromotionParam body);
}

/*
 * Request body for TalneTraApi.verifyPromoCode carrying one promo code, which stays null unless
 * the constructor or setter supplies it.
 */
package tv.talnetra.ectv.api.param;

public class PromotionParam {

    public PromotionParam(){

    }

    public PromotionParam(String promocode){
        this.promocode = promocode;
    }

    String promocode;

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }
}

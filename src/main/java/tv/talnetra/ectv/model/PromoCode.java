package tv.talnetra.ectv.model;

/**
 * The answer of verifyPromoCode. Nothing reads its contents, so it has no members.
 */
public class PromoCode {
}

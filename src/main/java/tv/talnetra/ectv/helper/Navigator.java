/*
 * Starts the app's screens from a model or a name. Each method checks its required arguments, puts
 * the value into an Intent extra under a fixed key and calls startActivity on the given context.
 * Models travel as Parceler-wrapped Parcelables, so the receiving screen must unwrap them under
 * the same key. Callers go through the shared instance, since the constructor is private.
 */
package tv.talnetra.ectv.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import tv.talnetra.ectv.activity.ArticleActivity;
import tv.talnetra.ectv.activity.PreloadProgramsActivity;
import tv.talnetra.ectv.activity.ProductActivity;
import tv.talnetra.ectv.activity.ProductLiveStreamActivity;
import tv.talnetra.ectv.activity.ProgramActivity;
import tv.talnetra.ectv.model.Article;
import tv.talnetra.ectv.model.Product;
import tv.talnetra.ectv.model.Program;

public final class Navigator {

    /**
     * The single object, built at class load, so Navigator.instance is set before any caller can
     * read it; the private constructor blocks other copies.
     */
    public static final Navigator instance = new Navigator();

    /**
     * Only context and name are checked; itemType may be null and is then stored as a null extra.
     */
    public final void launchPreloadPrograms(Context context, String itemType, String name) {
        // checkParameterIsNotNull throws at once on a null argument, before any Intent is built or
        // started.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intent intent = new Intent(context, PreloadProgramsActivity.class);
        intent.putExtra("programName", name);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    public final void openArticle(Context context, Article article) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(article, "article");
        Parcelable wrappedArticle = Parcels.wrap(article);
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article", wrappedArticle);
        context.startActivity(intent);
    }

    public final void openProduct(Context context, Product product) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(product, "product");
        Parcelable wrappedProduct = Parcels.wrap(product);
        // Streaming products open the live-stream screen and all others the plain product screen;
        // the extra key is the same in both cases.
        Intent intent = product.isStream() ? new Intent(context, ProductLiveStreamActivity.class) : new Intent(context, ProductActivity.class);
        intent.putExtra("product", wrappedProduct);
        context.startActivity(intent);
    }

    public final void openProgram(Context context, Program program) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(program, "program");
        Parcelable wrappedProgram = Parcels.wrap(program);
        Intent intent = new Intent(context, ProgramActivity.class);
        intent.putExtra("program", wrappedProgram);
        context.startActivity(intent);
    }

    private Navigator() {

    }
}

package tv.talnetra.ectv.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import tv.talnetra.ectv.R;
import tv.talnetra.ectv.base.BaseActivity;
import tv.talnetra.ectv.databinding.ActivityProgramBinding;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.util.ImageLoader;
import tv.talnetra.ectv.util.ShareUtil;

/**
 * Shows one Program from the intent, offers playback when its video id is a URL, and shares its
 * description.
 */
public final class ProgramActivity extends BaseActivity {
    public ActivityProgramBinding binding;
    private Program program;

    /**
     * Toolbar setup comes first so the up arrow appears even when the "program" extra is absent.
     * The intent must still carry extras.
     */
    private final void bindProgram() {
        initToolbar();
        enableHomeUp();
        Program newInstance = Parcels.unwrap(getIntent().getExtras().getParcelable("program"));
        this.program = newInstance;
        if (this.program != null) {
            Program program2 = this.program;
            if (program2 == null) {
                Intrinsics.throwNpe();
            }
            String title = program2.getTitle();
            // A null title throws here, before any view is filled.
            Intrinsics.checkExpressionValueIsNotNull(title, "program!!.title");
            setActionBarTitle(title);
            ActivityProgramBinding activityProgramBinding = this.binding;
            if (activityProgramBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView = activityProgramBinding.programName;
            Program program3 = this.program;
            if (program3 == null) {
                Intrinsics.throwNpe();
            }
            textView.setText(program3.getTitle());
            ActivityProgramBinding activityProgramBinding2 = this.binding;
            if (activityProgramBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView2 = activityProgramBinding2.programLevel;
            Program program4 = this.program;
            if (program4 == null) {
                Intrinsics.throwNpe();
            }
            textView2.setText(program4.getLevels());
            ActivityProgramBinding activityProgramBinding3 = this.binding;
            if (activityProgramBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView textView3 = activityProgramBinding3.programDescription;
            Program program5 = this.program;
            if (program5 == null) {
                Intrinsics.throwNpe();
            }
            textView3.setText(program5.getDescription());
            Program program6 = this.program;
            if (program6 == null) {
                Intrinsics.throwNpe();
            }
            // The image loads only for a non-null, non-empty string.
            if (!TextUtils.isEmpty(program6.getImage())) {
                ProgramActivity programActivity = this;
                Program program7 = this.program;
                if (program7 == null) {
                    Intrinsics.throwNpe();
                }
                String image = program7.getImage();
                ActivityProgramBinding activityProgramBinding4 = this.binding;
                if (activityProgramBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                ImageLoader.loadImage(programActivity, image, activityProgramBinding4.programImage);
            }
            Program program8 = this.program;
            if (program8 == null) {
                Intrinsics.throwNpe();
            }
            // The play button is made visible (0 is View.VISIBLE) and clickable only when the
            // video id passes URLUtil's URL check. Otherwise it stays as the layout defines it.
            if (URLUtil.isValidUrl(program8.getVideoId())) {
                ActivityProgramBinding activityProgramBinding5 = this.binding;
                if (activityProgramBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                activityProgramBinding5.playButton.setVisibility(0);
                ActivityProgramBinding activityProgramBinding6 = this.binding;
                if (activityProgramBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // The listener reads the program through getProgram at click time, so it uses
                // whatever the field holds then. A null program or null video id throws on click.
                activityProgramBinding6.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MediaPlayerActivity.Companion companion = MediaPlayerActivity.Companion;
                        Context context = ProgramActivity.this;
                        Program program = ProgramActivity.this.getProgram();
                        if (program == null) {
                            Intrinsics.throwNpe();
                        }
                        String videoId = program.getVideoId();
                        Intrinsics.checkExpressionValueIsNotNull(videoId, "program!!.videoId");
                        companion.start(context, videoId);
                    }
                });
            }
        }
    }

    /**
     * Shares the description as text and passes the title separately, null included. Nothing is
     * shared when the description is null or empty.
     */
    private final void shareProgram() {
        if (this.program != null) {
            String str = "";
            Program program2 = this.program;
            if (program2 == null) {
                Intrinsics.throwNpe();
            }
            if (program2.getDescription() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                Program program3 = this.program;
                if (program3 == null) {
                    Intrinsics.throwNpe();
                }
                sb.append(program3.getDescription());
                str = sb.toString();
            }
            if (!TextUtils.isEmpty(str)) {
                ProgramActivity programActivity = this;
                Program program4 = this.program;
                if (program4 == null) {
                    Intrinsics.throwNpe();
                }
                String title = program4.getTitle();
                ShareUtil.shareWithTitle(programActivity, title, str);
            }
        }
    }

    /**
     * Public so the play button listener can read the current program when clicked.
     */
    public final Program getProgram() {
        return this.program;
    }

    /**
     * The binding must be assigned before bindProgram, which reads it and throws if it is still
     * unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_program);
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "DataBindingUtil.setConte….layout.activity_program)");
        this.binding = (ActivityProgramBinding) dataBinding;
        bindProgram();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_program, menu);
        return true;
    }

    /**
     * Home acts as back and always reports the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean z = true;
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            // After sharing, the item is still passed on to the superclass
            if (itemId == R.id.action_share) {
                shareProgram();
            }
            z = super.onOptionsItemSelected(menuItem);
        }
        return z;
    }
}

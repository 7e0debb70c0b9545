/*
 * Shows one program that the launching intent carries in its "program" extra, and offers playback
 * of its video and sharing of its description. onCreate binds the layout, then bindProgram sets up
 * the toolbar, unwraps the Program, uses its title as the action bar title and fills the name,
 * levels, description and image views. When the video id is a valid URL, the play button becomes
 * visible and opens MediaPlayerActivity with that id. The program is kept in a field, which the
 * play click reads back through getProgram and which shareProgram uses from the share menu item.
 */
package tv.talnetra.ectv.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import kotlin.jvm.internal.Intrinsics;

import org.parceler.Parcels;

import tv.talnetra.ectv.R;
import tv.talnetra.ectv.base.BaseActivity;
import tv.talnetra.ectv.databinding.ActivityProgramBinding;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.util.ImageLoader;
import tv.talnetra.ectv.util.ShareUtil;

public final class ProgramActivity extends BaseActivity {
    public ActivityProgramBinding binding;
    private Program program;

    private final void bindProgram() {
        // The toolbar is set up before the extra is read, so it is ready even when no program
        // unwraps and the views keep their layout defaults.
        initToolbar();
        enableHomeUp();
        this.program = Parcels.unwrap(getIntent().getExtras().getParcelable("program"));
        if (this.program != null) {
            String title = program.getTitle();
            // A null title makes this check throw, so binding stops before any view is filled.
            Intrinsics.checkExpressionValueIsNotNull(title, "program!!.title");
            setActionBarTitle(title);
            binding.programName.setText(program.getTitle());
            binding.programLevel.setText(program.getLevels());
            binding.programDescription.setText(program.getDescription());
            if (!TextUtils.isEmpty(program.getImage())) {
                ImageLoader.loadImage(this, program.getImage(), binding.programImage);
            }
            // The play button is made visible and clickable only when the video id passes
            // URLUtil's URL check. Otherwise it stays as the layout defines it.
            if (URLUtil.isValidUrl(program.getVideoId())) {
                binding.playButton.setVisibility(View.VISIBLE);
                binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The listener reads the program through getProgram at click time rather
                        // than capturing it, and throws NullPointerException if the field is null
                        // then.
                        Program program = ProgramActivity.this.getProgram();
                        if (program == null) {
                            Intrinsics.throwNpe();
                        }
                        String videoId = program.getVideoId();
                        Intrinsics.checkExpressionValueIsNotNull(videoId, "program!!.videoId");
                        // The video id is passed on without another URL check; the check before
                        // the listener was attached is the only one.
                        MediaPlayerActivity.Companion.start(ProgramActivity.this, videoId);
                    }
                });
            }
        }
    }

    private final void shareProgram() {
        if (this.program != null) {
            String text = "";
            // Only the description forms the share text, and the title goes separately as the
            // share title. A null or empty description shares nothing, even when a title exists.
            if (program.getDescription() != null) {
                text += program.getDescription();
            }
            if (!TextUtils.isEmpty(text)) {
                ShareUtil.shareWithTitle(this, program.getTitle(), text);
            }
        }
    }

    /**
     * The play button's click listener reads the program through this accessor.
     */
    public final Program getProgram() {
        return this.program;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_program);
        Intrinsics.checkExpressionValueIsNotNull(this.binding, "DataBindingUtil.setConte….layout.activity_program)");
        bindProgram();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_program, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        boolean handled = true;
        int itemId = menuItem.getItemId();
        // Up navigation acts as a back press and returns true without asking the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else {
            // After sharing, the item is still passed on to the superclass
            if (itemId == R.id.action_share) {
                shareProgram();
            }
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }
}

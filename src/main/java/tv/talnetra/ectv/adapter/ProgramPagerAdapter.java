/*
 * Builds each page view on demand from the programs list. instantiateItem inflates
 * item_program_page, loads the image through ImageLoader, sets the title, adds the view to the
 * container and returns the view itself as the page key. The pager then matches keys to views with
 * isViewFromObject.
 */
package tv.talnetra.ectv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.ectv.R;
import tv.talnetra.ectv.model.Program;
import tv.talnetra.ectv.util.ImageLoader;

/**
 * Pager of programs: one page per program with its image and title.
 */
public final class ProgramPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Program> programs;

    public ProgramPagerAdapter(@NonNull Context context) {
        this.context = context;
        this.programs = new ArrayList<Program>();
    }

    /**
     * Keeps the caller's list rather than a copy. Later changes to that list reach the pager only
     * after another notifyDataSetChanged.
     */
    public final void setPrograms(@NonNull List<Program> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Program program = programs.get(position);
        // Inflated with attachToRoot false and added by hand below, because instantiateItem is
        // expected to add the page to the container itself.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_program_page, container, false);
        ImageLoader.loadImage(context, program.getImage(), (ImageView) page.findViewById(R.id.program_image));
        ((TextView) page.findViewById(R.id.program_name)).setText(program.getTitle());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * Every page is rebuilt after setPrograms, so a refresh shows the new programs.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

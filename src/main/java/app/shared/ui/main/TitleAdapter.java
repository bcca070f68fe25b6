/*
 * Lists rule titles in a RecyclerView and turns a tap into navigation. The tapped row's adapter
 * position is written to a private preferences file, and then Main2Activity is started with flags
 * that close any screens stacked above an existing Main2Activity. The file name and the key inside
 * it are the same content_file string, so the reading screen must look up both by that one
 * resource.
 */
package app.shared.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obritix.app.girlcode.Main2Activity;
import com.obritix.app.girlcode.R;

import java.util.List;

/**
 * Shows each title in a row. Tapping a row saves its position as the content index that
 * Main2Activity.restoreState reads, then opens Main2Activity at that rule.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder> {

    /**
     * Held as passed in, not copied, and read on every bind and count.
     */
    public final List<String> titles;

    public TitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of title_row must be a TextView, or this cast throws ClassCastException.
        TextView row = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.title_row, parent, false);
        return new TitleHolder(row);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        holder.title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView title;

        public TitleHolder(TextView title) {
            super(title);
            this.title = title;
            title.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            String contentFile = context.getString(R.string.content_file);
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(contentFile, Context.MODE_PRIVATE).edit();
            // Tapping the third row saves 2, which opens rule 3. commit writes synchronously, so
            // the value is stored before Main2Activity starts and reads it.
            editor.putInt(contentFile, getAdapterPosition());
            editor.commit();

            Intent intent = new Intent(context, Main2Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }
}

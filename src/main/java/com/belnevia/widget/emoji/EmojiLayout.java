/*
 * Builds the emoji panel entirely in code: a vertical layout with a fixed-height grid of the emoji
 * list from the shared EmojiConversionUtil plus one trailing delete cell, and under it a
 * horizontally scrolling row of text faces. The grid adapter and the item click handler share the
 * emojis list and split positions the same way: an index below its size is an emoji, the one
 * position past it is the delete key. Clicks read the single listener field at click time, so
 * clicks before a listener is set are dropped.
 */
package com.belnevia.widget.emoji;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The emoji panel under a chat input: a grid of the image emoji with a delete key as its last
 * cell, and below it a row of text emoji. Picks and the delete key are reported to the
 * OnCorpusSelectedListener.
 */
public class EmojiLayout extends LinearLayout {

    /**
     * Each tap on one of these passes the string itself to onTextEmojiSelected.
     */
    private static final String[] TEXT_EMOJI = {"(^_^)", "(T_T)", "(>_<)", "(^o^)/", "(-_-)", "(o_O)"};

    /**
     * Also used in init to count grid rows, which fixes the grid height.
     */
    private static final int COLUMNS = 7;

    public interface OnCorpusSelectedListener {
        void onCorpusSelected(Emoji emoji);

        void onCorpusDeleted();

        void onTextEmojiSelected(String text);
    }

    /**
     * One listener at a time; setting another replaces it, and null makes every click a no-op.
     */
    private OnCorpusSelectedListener onCorpusSelectedListener;

    /**
     * Loaded once in init, before the adapter is attached, because getCount and getView read it;
     * the list handed back is unmodifiable, so positions stay stable.
     */
    private List<Emoji> emojis;

    public EmojiLayout(Context context) {
        super(context);
        init(context);
    }

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        this.onCorpusSelectedListener = listener;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff5f5f5);
        emojis = EmojiConversionUtil.getInstace(context).getEmojiList();

        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setVerticalSpacing(dp(8));
        grid.setPadding(dp(8), dp(8), dp(8), dp(8));
        grid.setAdapter(new EmojiAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCorpusSelectedListener == null) {
                    return;
                }
                // With 8 emoji, positions 0 to 7 pick an emoji and position 8 is the delete key.
                if (position < emojis.size()) {
                    onCorpusSelectedListener.onCorpusSelected(emojis.get(position));
                } else {
                    onCorpusSelectedListener.onCorpusDeleted();
                }
            }
        });
        // Ceiling division of the cells (emoji plus delete) by COLUMNS: with 8 emoji, (8 + 1 + 6)
        // / 7 = 2 rows.
        int rows = (emojis.size() + 1 + COLUMNS - 1) / COLUMNS;
        // The height is computed to match the content: 40dp per row, 8dp spacing between rows and
        // 16dp of top and bottom padding, so 2 rows give 80 + 8 + 16 = 104dp; it must change
        // together with the cell height and spacing.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, rows * dp(40) + (rows - 1) * dp(8) + dp(16)));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout textRow = new LinearLayout(context);
        textRow.setOrientation(HORIZONTAL);
        // final so the click listener below can capture the string.
        for (final String text : TEXT_EMOJI) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(0xff333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp(12), dp(8), dp(12), dp(8));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCorpusSelectedListener != null) {
                        onCorpusSelectedListener.onTextEmojiSelected(text);
                    }
                }
            });
            textRow.addView(textView);
        }
        scroll.addView(textRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels, rounded to nearest: 7dp at density 1.5 is 10.5, giving 11 pixels.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The emoji images, then the delete key.
     */
    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One more than the emoji count, for the delete cell.
            return emojis.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete cell has no item behind it, so it yields null.
            return position < emojis.size() ? emojis.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < emojis.size()) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(emojis.get(position).getId());
                // The 40dp cell height is shared with the delete cell and with the grid height in
                // init.
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp(40)));
                return imageView;
            }
            TextView delete = new TextView(getContext());
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0xff9e9e9e);
            delete.setGravity(Gravity.CENTER);
            delete.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp(40)));
            return delete;
        }
    }
}

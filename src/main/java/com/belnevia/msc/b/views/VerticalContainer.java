/*
 * Vertical LinearLayout that shows one PeekView per TContent item. bindView reuses the existing
 * children by position, creates new ones only when the list is longer, and removes any extras at
 * the end. It also gives the last item a tail background and the others a middle one. A null or
 * empty list hides the container and leaves its children untouched.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belnevia.msc.b.R;
import com.belnevia.msc.openapi.type.TContent;

import java.util.List;

public class VerticalContainer extends LinearLayout {
    private Context mContext;

    public VerticalContainer(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public VerticalContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalContainer(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        mContext = context;
    }


    public void bindView(List<TContent> list) {
        if (list != null && list.size() != 0) {
            //列表不为空，展示
            setVisibility(VISIBLE);
        } else {
            //列表为空，隐藏
            setVisibility(GONE);
            // Returns before touching children, so the old rows stay attached but hidden until a
            // non-empty list is bound.
            return;
        }
        //填充或者更新
        for (int i = 0; i < list.size(); i++) {
            //尝试复用
            PeekView peekView = (PeekView) getChildAt(i);
            // getChildAt gives null once i reaches the child count, so the new view is appended at
            // exactly index i. The cast assumes every existing child is a PeekView.
            if (peekView == null) {
                peekView = new PeekView_(mContext);
                addView(peekView);
            }
            peekView.bindView(list.get(i));
            //背景设置
            if (i == list.size() - 1) {
                peekView.setBackgroundResource(R.drawable.com_bt_b1_tail);
            } else {
                peekView.setBackgroundResource(R.drawable.com_bt_b1_middle);
            }
        }
        //去除多余的View
        int viewSize = list.size();
        int childSize = getChildCount();
        // With 5 children and 3 items this removes the 2 views starting at index 3.
        if (childSize > viewSize) {
            removeViews(viewSize, childSize - viewSize);
        }
    }
}

package com.lanrevan.lsb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder for the bookmar_item row layout of Bookmark's text bookmarks. It looks up the chapter and
 * testament texts, the clickable row and the delete icon by id.
 */
public class MyCustomViewHolder extends RecyclerView.ViewHolder {
    TextView chapter,testament;
    RelativeLayout relativeLayout;
    ImageView delete;

    public MyCustomViewHolder(View view) {
        super(view);
        chapter=(TextView)view.findViewById(R.id.chapter);
        testament=(TextView)view.findViewById(R.id.testment);
        relativeLayout=(RelativeLayout)view.findViewById(R.id.relative);
        delete=(ImageView)view.findViewById(R.id.delete);
    }
}

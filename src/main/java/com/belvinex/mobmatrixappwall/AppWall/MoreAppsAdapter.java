/*
 * Shows a list of Apps as white, clickable cards, each with an icon above a title, with every view
 * built in code rather than inflated. The constructor reads the display height in pixels once, and
 * that height picks the card, icon and text sizes. onCreateViewHolder puts a new card and new
 * layout params into shared fields, then the ViewHolder constructor reads those same fields to
 * build the icon and title inside that card, so the two steps must run in that order.
 * onBindViewHolder sets the title and starts a Picasso icon load for each position.
 */
package com.belvinex.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.BitmapCreater;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    Activity activity;
    private List<Apps> homeList;
    Apps currentApp;
    LinearLayout.LayoutParams paramsm,paramsmImg;
    RelativeLayout.LayoutParams  paramsmText;
    CardView cv;
    int width;
    int height;
    String Appname;


    /**
     * The display size is read in pixels only here, so every card is sized for the window as it
     * was when the adapter was created.
     */
    public MoreAppsAdapter(Activity context, List<Apps> homeList) {
        this.activity = context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
        this.homeList = homeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call replaces cv and all three params fields with new objects, so every card gets
        // its own params; this matters because the ViewHolder constructor adds a rule to
        // paramsmText.
        cv = new CardView(activity);
        // Card, icon and title sizes depend on the screen height
        if (height <= 900) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 210);
            paramsm.setMargins(5, 5, 5, 5);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 135);
            paramsmImg.setMargins(3, 3, 3, 3);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmText.setMargins(5, 5, 5, 5);
        } else if (height > 900 && height <= 1280) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 270);
            paramsm.setMargins(8, 8, 8, 8);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
            paramsmImg.setMargins(3, 3, 3, 3);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmText.setMargins(8, 8, 8, 8);
        } else if (height > 1280 && height <= 1520) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 390);
            paramsm.setMargins(12, 12, 12, 12);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280);
            paramsmImg.setMargins(5, 5, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        } else if (height > 1520 && height <= 1980) {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 430);
            paramsm.setMargins(12, 12, 12, 12);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(5, 5, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        } else {
            paramsm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 430);
            paramsm.setMargins(12, 12, 12, 12);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(5, 5, 5, 5);
            paramsmText = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmText.setMargins(12, 12, 12, 12);
        }
        paramsm.gravity = Gravity.CENTER_VERTICAL;
        cv.setCardBackgroundColor(Color.WHITE);
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);
        // The ViewHolder constructor runs here and reads cv, paramsmImg and paramsmText, so all
        // three must be assigned above before this call.
        return new ViewHolder(cv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // currentApp is kept in a field and overwritten on every bind, so it only holds the item
        // bound most recently.
        currentApp = homeList.get(position);
        holder.TV_Title.setText(currentApp.getApp_name());
        // A new placeholder drawable is built on every bind and is shown both while Picasso loads
        // the icon and when the load fails.
        Drawable dImage = new BitmapDrawable(activity.getResources(), BitmapCreater.images(MyUrls.loading));
        Picasso.with(activity)
                .load(currentApp.getApp_icon())
                .placeholder(dImage)
                .error(dImage)
                .into(holder.imageView);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items instead of throwing.
        return (homeList == null) ? 0 : homeList.size();
    }

    /**
     * An inner (non-static) class, so it can read the adapter's activity, height and the per-card
     * fields that onCreateViewHolder has just set.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {
        /**
         * A vertical column that holds the icon block above the title block; it is created before
         * the constructor body runs, using the adapter's activity.
         */
        LinearLayout linearLayout = new LinearLayout(activity);
        TextView TV_Title;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);

            RelativeLayout rl = new RelativeLayout(activity);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            r1params.addRule(RelativeLayout.RIGHT_OF);
            rl.setGravity(Gravity.CENTER_HORIZONTAL);
            rl.setLayoutParams(r1params);

            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // This changes the params object created by the current onCreateViewHolder call, not
            // one shared with earlier cards.
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);
            rl.addView(imageView);

            RelativeLayout relativeLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams paramsmlRel = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsmlRel.setMargins(3, 0, 3, 8);
            paramsmlRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(paramsmlRel);

            TV_Title = new TextView(activity);
            paramsmText.addRule(RelativeLayout.CENTER_IN_PARENT);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            // A TextView runs text passed to setText through its filters, so a title longer than
            // 30 characters is cut to its first 30, and maxLines then limits it to two wrapped
            // lines.
            TV_Title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            TV_Title.setLayoutParams(paramsmText);
            // These text tiers use different thresholds from the card tiers: a height of 850 gets
            // the smallest card but 12f text. Above 1920 no branch matches, so the title keeps the
            // TextView's default size.
            if (height <= 800) {
                TV_Title.setTextSize(11f);
            } else if (height > 800 && height <= 1280) {
                TV_Title.setTextSize(12f);
            } else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(12.5f);
            }
            relativeLayout.addView(TV_Title);

            linearLayout.addView(rl);
            linearLayout.addView(relativeLayout);

            // The finished column is added to the card in cv, which is the same view passed to
            // super as itemView when this constructor is called from onCreateViewHolder.
            cv.addView(linearLayout);
        }

    }
}

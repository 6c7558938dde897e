/*
 * Caches an ImageView and a TextView from a RecyclerView item once, in the constructor, for direct
 * use when binding.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minminaya.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView title;

    public ImageTitleHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        // title is found through the fully qualified homemaking R class by id bannerTitle, while
        // image uses the R class imported above.
        title = itemView.findViewById(com.obmetia.homemaking.R.id.bannerTitle);
    }
}

package app.banner;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.ui.holder.ImageHolder;
import app.ui.holder.TitleHolder;
import app.ui.holder.VideoHolder;

import java.util.List;

/**
 * Shows one slide per string in the list; the view type comes from whether that string is a video address.
 */
public class BannerImageAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    public Context context;

    public BannerImageAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    //创建不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0://图片
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_nocorner));
            case 1://视频
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video_nocorner), context);
            case 2://标题
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
            // Any view type other than 0, 1 or 2 gets the image layout.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_nocorner));

        }

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        //根据不同的样式来设置样式
        switch (holder.getItemViewType()) {
            case 0://图片
                // A null entry leaves the holder unbound, so a recycled holder keeps what it
                // showed before.
                if (data == null) return;
                ImageHolder imageHolder = (ImageHolder) holder;
                com.bumptech.glide.Glide.with(context).load(data).into(imageHolder.image);
                break;
            case 1://视频
                if (data == null) return;
                VideoHolder videoHolder = (VideoHolder) holder;
                // The third argument is the cover address, built from the video address plus a
                // frame query.
                videoHolder.bindVideo(position, data, data + "?vframe/jpg/offset/1");
                videoHolder.setPlayerSize(80, 80);
                break;
        }
    }


    //根据数据创建不同的viewType（可选函数）
    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner position to the data index. A video address (mp4 or
        // avi) gives 1 (video); any other string, null or empty gives 0 (image). This method never
        // returns 2.
        return StringUtil.judgeImageOrVideo(this.getData(getRealPosition(position)));

    }


}

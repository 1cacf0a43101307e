/*
 * ViewPager adapter for the intro slides, with one page per drawable id in imageIds, each inflated
 * from R.layout.item. Only the page at position 4 shows its start button, which goes to
 * LoginClickListener. Pages are RelativeLayout roots, which isViewFromObject and destroyItem rely
 * on when casting.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltavex.benefitomessenger.R;

public class IntroPagerAdapter extends PagerAdapter {

	Context context;
	private int[] imageIds;
	public IntroPagerAdapter(Context context,int[] imageIds) {
		this.context=context;
		this.imageIds = imageIds;

	}

	@Override
	public int getCount() {
		return imageIds.length;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return view==((RelativeLayout)object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.item, container, false);
		ImageView imageView = itemView.findViewById(R.id.tralimg);
		Button intro = itemView.findViewById(R.id.buttonStart);
		intro.setVisibility(View.INVISIBLE);
		imageView.setImageResource(imageIds[position]);
		// Position 4 is the fifth page. With fewer than five images, the button stays invisible on
		// every page.
		if(position==4) {
		    intro.setVisibility(View.VISIBLE);
        }
		intro.setOnClickListener(new LoginClickListener(this));

		((ViewPager) container).addView(itemView);
		return itemView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout)object);
	}
}

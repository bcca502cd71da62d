package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for a module page's item list. content.type picks the row layout: 1 text, 2 article, 3
 * image with text, any other value a simple title and image row.
 */
public final class PageItemAdapter extends BaseAdapter
{
	Context context;

	private int textColor;

	private LayoutInflater inflater;

	private ArrayList items;

	final ModulePageLayout pageLayout;

	PageStyle style;

	public PageItemAdapter(ModulePageLayout modulepagelayout, Context context1, ArrayList arraylist, PageStyle pagestyle)
	{
		super();
		pageLayout = modulepagelayout;
		context = context1;
		items = arraylist;
		style = pagestyle;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		// Positions double as ids, so an id changes whenever items are inserted or removed ahead
		// of it.
		return (long)i;
	}

	@Override
	public final int getViewTypeCount()
	{
		return 4;
	}

	@Override
	public final int getItemViewType(int i)
	{
		PageItem item = (PageItem)items.get(i);
		return item == null || item.content == null || item.content.type < 1 || item.content.type > 3 ? 0 : item.content.type;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		// The list is raw, so every element must be a PageItem or this cast throws.
		PageItem item = (PageItem)items.get(i);
		// With no item or no content nothing is bound, and the recycled view is returned as it
		// came, or an empty view when there is none.
		if(item == null || item.content == null)
		{
			return view != null ? view : new View(context);
		}
		switch(item.content.type)
		{
		case 1: // '\001'
		{
			TextItemHolder textitemholder;
			// Only an untagged view is inflated and styled; a tagged view is reused and its tag
			// cast to this case's holder.
			if(view == null || view.getTag() == null)
			{
				view = inflater.inflate(0x7f030061, null);
				textitemholder = new TextItemHolder(this);
				textitemholder.title = (TextView)view.findViewById(0x7f0a0149);
				textitemholder.summary = (TextView)view.findViewById(0x7f0a014a);
				textitemholder.image = (ImageView)view.findViewById(0x7f0a014b);
				// The color returned for this style type is used for every label in the row.
				textColor = ModulePageLayout.applyItemStyle(pageLayout, view, style.styleType);
				textitemholder.title.setTextColor(textColor);
				textitemholder.summary.setTextColor(textColor);
				// Style types 8 and 9 stripe rows by position parity: 8 uses the even and odd
				// colors, 9 the alternate pair. Other types keep what applyItemStyle set.
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				view.setTag(textitemholder);
			} else
			{
				textitemholder = (TextItemHolder)view.getTag();
			}
			// Title and summary must be non-null for equals; an empty string clears the label, which
			// a recycled row may still show.
			if(!item.title.equals(""))
			{
				textitemholder.title.setText(item.title);
			} else
			{
				textitemholder.title.setText("");
			}
			if(!item.summary.equals(""))
			{
				// The summary may hold HTML markup, so it is parsed before display.
				textitemholder.summary.setText(Html.fromHtml(item.summary));
			} else
			{
				textitemholder.summary.setText("");
			}
			String s;
			if(item.content.type == 2 && item.content.article != null && item.imageUrl.equals(""))
			{
				if(item.content.article.quoted != null && !item.content.article.quoted.imageUrl.equals(""))
				{
					s = item.content.article.quoted.imageUrl;
				} else
				{
					s = "";
				}
			} else
			{
				s = item.imageUrl;
			}
			// An empty URL loads nothing and clears the image.
			if(!s.equals(""))
			{
				int s1 = ContextUtil.dipToPx(context, 20F);
				// Width is the content width less a 20 dp margin, e.g. 720 px content with 20 dp
				// at 40 px gives 680.
				int k = ModulePageLayout.getContentWidth(pageLayout) - s1;
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, s, k, 0), textitemholder.image, ModulePageLayout.getDefaultImage(pageLayout), k, 0, null, 0);
			} else
			{
				textitemholder.image.setImageDrawable(null);
			}
			break;
		}

		case 2: // '\002'
		{
			// The avatar is requested as a 32 dp square.
			int j1 = ContextUtil.dipToPx(context, 32F);
			ArticleItemHolder articleitemholder;
			if(view == null || view.getTag() == null)
			{
				articleitemholder = new ArticleItemHolder(this);
				view = inflater.inflate(0x7f03003b, null);
				articleitemholder.avatar = (ImageView)view.findViewById(0x7f0a0109);
				articleitemholder.image = (ImageView)view.findViewById(0x7f0a0092);
				articleitemholder.userName = (TextView)view.findViewById(0x7f0a010a);
				articleitemholder.subText = (TextView)view.findViewById(0x7f0a0099);
				articleitemholder.text = (TextView)view.findViewById(0x7f0a0090);
				articleitemholder.commentCountText = (TextView)view.findViewById(0x7f0a0097);
				articleitemholder.repostCountText = (TextView)view.findViewById(0x7f0a0098);
				articleitemholder.quotedLayout = (RelativeLayout)view.findViewById(0x7f0a0093);
				articleitemholder.quotedUserName = (TextView)view.findViewById(0x7f0a0094);
				articleitemholder.quotedText = (TextView)view.findViewById(0x7f0a0095);
				articleitemholder.quotedImage = (ImageView)view.findViewById(0x7f0a0096);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, view, style.styleType);
				articleitemholder.userName.setTextColor(textColor);
				articleitemholder.subText.setTextColor(textColor);
				articleitemholder.text.setTextColor(textColor);
				articleitemholder.commentCountText.setTextColor(textColor);
				articleitemholder.repostCountText.setTextColor(textColor);
				articleitemholder.quotedUserName.setTextColor(textColor);
				articleitemholder.quotedText.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				view.setTag(articleitemholder);
			} else
			{
				articleitemholder = (ArticleItemHolder)view.getTag();
			}
			// This case needs content.article and all its string fields non-null.
			if(!item.content.article.userName.equals(""))
			{
				articleitemholder.userName.setText(Html.fromHtml(item.content.article.userName));
			} else
			{
				articleitemholder.userName.setText("");
			}
			if(!item.content.article.subText.equals(""))
			{
				articleitemholder.subText.setText(Html.fromHtml(item.content.article.subText));
			} else
			{
				articleitemholder.subText.setText("");
			}
			if(!item.content.article.text.equals(""))
			{
				articleitemholder.text.setText(Html.fromHtml(item.content.article.text));
			} else
			{
				articleitemholder.text.setText("");
			}
			// The count is appended straight after the localized label with no separator.
			articleitemholder.commentCountText.setText((new StringBuilder()).append(context.getString(0x7f070023)).append(item.content.article.commentCount).toString());
			articleitemholder.repostCountText.setText((new StringBuilder()).append(context.getString(0x7f070022)).append(item.content.article.repostCount).toString());
			if(!item.content.article.avatarUrl.equals(""))
			{
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, item.content.article.avatarUrl, articleitemholder.avatar, ModulePageLayout.getDefaultAvatar(pageLayout), j1, j1, null, 0);
			} else
			{
				articleitemholder.avatar.setImageDrawable(null);
			}
			// A quoted article shows the quote block and hides the main image; the break skips the
			// main-image branch below.
			if(item.content.article.quoted != null)
			{
				articleitemholder.quotedLayout.setVisibility(0);
				articleitemholder.image.setVisibility(8);
				// Quoted author is shown as "@name:".
				articleitemholder.quotedUserName.setText((new StringBuilder()).append("@").append(item.content.article.quoted.userName).append(":").toString());
				articleitemholder.quotedText.setText(item.content.article.quoted.text);
				if(!item.content.article.quoted.imageUrl.equals(""))
				{
					articleitemholder.quotedImage.setVisibility(0);
					// Quoted and main article images are both requested 150 dp wide.
					int i1 = ContextUtil.dipToPx(context, 150F);
					ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.article.quoted.imageUrl, i1, 0), articleitemholder.quotedImage, ModulePageLayout.getDefaultImage(pageLayout), i1, 0, null, 0);
					articleitemholder.quotedImage.setClickable(true);
					articleitemholder.quotedImage.setOnClickListener(new ItemLinkClickListener(this, item));
				} else
				{
					articleitemholder.quotedImage.setVisibility(8);
				}
				break;
			}
			// Without a quote the block is hidden and the main image shows only when it has a URL.
			articleitemholder.quotedLayout.setVisibility(8);
			if(!item.content.article.imageUrl.equals(""))
			{
				articleitemholder.image.setVisibility(0);
				int j2 = ContextUtil.dipToPx(context, 150F);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.article.imageUrl, j2, 0), articleitemholder.image, ModulePageLayout.getDefaultImage(pageLayout), j2, 0, null, 0);
				articleitemholder.image.setClickable(true);
				articleitemholder.image.setOnClickListener(new ItemBodyClickListener(this, item));
			} else
			{
				articleitemholder.image.setVisibility(8);
			}
			break;
		}

		case 3: // '\003'
		{
			ImageTextItemHolder imagetextitemholder;
			if(view == null || view.getTag() == null)
			{
				imagetextitemholder = new ImageTextItemHolder(this);
				view = inflater.inflate(0x7f030060, null);
				imagetextitemholder.title = (TextView)view.findViewById(0x7f0a0145);
				imagetextitemholder.image = (ImageView)view.findViewById(0x7f0a0148);
				imagetextitemholder.subtitle = (TextView)view.findViewById(0x7f0a0147);
				imagetextitemholder.caption = (TextView)view.findViewById(0x7f0a0146);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, view, style.styleType);
				imagetextitemholder.title.setTextColor(textColor);
				imagetextitemholder.subtitle.setTextColor(textColor);
				imagetextitemholder.caption.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				view.setTag(imagetextitemholder);
			} else
			{
				imagetextitemholder = (ImageTextItemHolder)view.getTag();
			}
			if(!item.content.imageText.title.equals(""))
			{
				imagetextitemholder.title.setText(item.content.imageText.title);
			} else
			{
				imagetextitemholder.title.setText("");
			}
			if(!item.content.imageText.subtitle.equals(""))
			{
				imagetextitemholder.subtitle.setText(item.content.imageText.subtitle);
			} else
			{
				imagetextitemholder.subtitle.setText("");
			}
			if(!item.content.imageText.caption.equals(""))
			{
				imagetextitemholder.caption.setText(item.content.imageText.caption);
			} else
			{
				imagetextitemholder.caption.setText("");
			}
			if(!item.content.imageText.imageUrl.equals(""))
			{
				// Content width times 3, halved with integer division, then converted as dp, e.g.
				// 720 gives 1080 and 721 gives 1081.
				int l = ContextUtil.dipToPx(context, (ModulePageLayout.getContentWidth(pageLayout) * 3) / 2);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.content.imageText.imageUrl, l, 0), imagetextitemholder.image, ModulePageLayout.getDefaultImage(pageLayout), l, 0, null, 0);
				imagetextitemholder.image.setClickable(true);
				imagetextitemholder.image.setOnClickListener(new ImageItemClickListener(this, item));
			} else
			{
				imagetextitemholder.image.setImageDrawable(null);
				imagetextitemholder.image.setOnClickListener(null);
				imagetextitemholder.image.setClickable(false);
			}
			break;
		}

		default:
		{
			SimpleItemHolder simpleitemholder;
			if(view == null || view.getTag() == null)
			{
				view = inflater.inflate(0x7f03005f, null);
				simpleitemholder = new SimpleItemHolder(this);
				simpleitemholder.title = (TextView)view.findViewById(0x7f0a0143);
				simpleitemholder.image = (ImageView)view.findViewById(0x7f0a0144);
				textColor = ModulePageLayout.applyItemStyle(pageLayout, view, style.styleType);
				simpleitemholder.title.setTextColor(textColor);
				if(style.styleType > 7)
				{
					if(style.styleType == 8)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColor);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColor);
						}
					} else
					if(style.styleType == 9)
					{
						if(i % 2 == 0)
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).evenRowColorAlt);
						} else
						{
							view.setBackgroundColor(ModulePageLayout.getRowColors(pageLayout).oddRowColorAlt);
						}
					}
				}
				view.setTag(simpleitemholder);
			} else
			{
				simpleitemholder = (SimpleItemHolder)view.getTag();
			}
			// Here an empty title or URL hides its view instead of leaving it as it was.
			if(!item.title.equals(""))
			{
				simpleitemholder.title.setVisibility(0);
				simpleitemholder.title.setText(item.title);
			} else
			{
				simpleitemholder.title.setVisibility(8);
			}
			if(!item.imageUrl.equals(""))
			{
				simpleitemholder.image.setVisibility(0);
				// Width is the content width scaled by the item's imageRatio.
				int j = ContextUtil.scaleSize(ModulePageLayout.getContentWidth(pageLayout), item.imageRatio, true);
				ModulePageLayout.getImageLoader(pageLayout).loadImage(context, WeShopApi.getImageUrl(context, item.imageUrl, j, 0), simpleitemholder.image, ModulePageLayout.getDefaultImage(pageLayout), j, 0, null, 0);
			} else
			{
				simpleitemholder.image.setVisibility(8);
			}
			break;
		}
		}
		// Listeners are replaced on every bind so a reused row reports its current position and
		// item.
		if(view != null)
		{
			view.setClickable(true);
			view.setOnTouchListener(new ItemTouchListener(this, i));
			view.setOnClickListener(new PageOpenListener(pageLayout, item));
		}
		return view;
	}

}

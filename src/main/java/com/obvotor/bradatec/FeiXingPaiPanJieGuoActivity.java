/*
 * Builds a nine-cell flying-star chart from the extras fs, dy, sx, mx and sxname. It uses FengShui
 * tables to compute a row of upper stars (sp), a row of lower stars (xp) and a row of period
 * labels (yp). Index 0 of each row is the centre value, and the other eight follow in forward or
 * reverse order. The cells are shown in a GridView in a fixed order. Tapping a cell looks up its
 * star pair in FeiXingZuHe. The summary text classifies the sitting and the door characters with
 * GetYuanLong.
 */
package com.obvotor.bradatec;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.peldatro.FeiXingZuHe;
import com.peldatro.FengShui;

import java.util.ArrayList;
import java.util.HashMap;

public class FeiXingPaiPanJieGuoActivity extends AppCompatActivity {

    TextView tv_jg ;
    TextView tv_jg1 ;

    int bgid;
	int bgidx;
	int bgidy;
	int bgyu;

	String sx;
	String shan;
	String xiang;

	int sxid;
	String sxname;
	String gm;
	int dy;
	String dayun;

	String nian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fei_xing_pai_pan_jie_guo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        this.setTitle("飞星排盘结果");

		// Runs before the grid click handler can call getFeiXingZuHe.
		FeiXingZuHe.putFeiXingZuHe();
		GridView gridview = (GridView) findViewById(R.id.GridView_XuanKongJieGuo);
		ArrayList<HashMap<String, Object>> menuList = new ArrayList<HashMap<String, Object>>();
		
		tv_jg = (TextView) (this.findViewById(R.id.tv_ppjieguo));
		tv_jg1 = (TextView) (this.findViewById(R.id.tv_ppjieguo1));
		
		Bundle bd = this.getIntent().getExtras();

		String sp_fs = bd.getString("fs");
		String sp_dy = bd.getString("dy");
		String sp_sx = bd.getString("sx");
		String sp_mx = bd.getString("mx");

		String sp_sxname = bd.getString("sxname");

		gm=sp_fs;
		// dy is treated as a zero-based index; the switch below names only the values 0 to 8, and
		// any other value leaves dayun null.
		dy=Integer.parseInt(sp_dy);
		sxname=sp_sxname;

		sx=sxname;
		// Takes the numeric prefix of sx: two characters when the string is longer than 5,
		// otherwise one, so "12…" gives 12; a non-digit prefix makes parseInt throw.
		if ( sp_sx.length() > 5)
		{
			sxid=Integer.parseInt(sp_sx.substring(0,2));
		}
		else
		{
			sxid=Integer.parseInt(sp_sx.substring(0,1));
		}
		// shan is the first character of sxname and xiang the third, so sxname must have at least
		// three characters.
		shan=sx.substring(0,1);
		xiang=sx.substring(2,3);

		// For example, sxid 7 gives bgid 2 and bgyu 1. bgidx is derived from jiu, and bgidy is its
		// mirror, so the two always add up to 9.
		bgid=sxid/3;
		bgyu=sxid%3;
		bgidx=(FengShui.jiu[bgid]+4)%9;
		bgidy=9-bgidx;
		switch(dy)
		{
			case 0:{dayun="一运";}break;
			case 1:{dayun="二运";}break;
			case 2:{dayun="三运";}break;
			case 3:{dayun="四运";}break;
			case 4:{dayun="五运";}break;
			case 5:{dayun="六运";}break;
			case 6:{dayun="七运";}break;
			case 7:{dayun="八运";}break;
			case 8:{dayun="九运";}break;
		}

		int sp[] = new int[9];
		int xp[] = new int[9];
		String yp[] = new String[9];
		int yporder[] = new int[9];
		// yporder holds 1 to 9 rotated so that it starts at dy+1; for example, dy 7 gives
		// 8,9,1,2,3,4,5,6,7. yp takes the daxie entries in the same rotation.
		for(int i=0;i<9;i++)
		{
			int ypindex=(dy+i)%9;
			yp[i]=FengShui.daxie[ypindex];//大运飞星
			yporder[i]=ypindex+1;
		}

		int sp1=yporder[bgidx];
		int xp1=yporder[bgidy];

		int kki=0;
		int kkj=0;
		// Searches only the first eight entries of jiu; if nothing matches, kki stays 0.
		for(int i=0;i<8;i++)//找出中宫后天卦
		{
			if(FengShui.jiu[i].equals(sp1))//大运排放的中宫数在原卦中的位置
			{
				kki=i;
				break;
			}
		}
		for(int i=0;i<8;i++)//找出中宫后天卦
		{
			if(FengShui.jiu[i].equals(xp1))//大运排放的中宫数在原卦中的位置
			{
				kkj=i;
				break;
			}
		}
		// When a centre number is 5, its position comes from dy instead of the jiu search.
		if(sp1==5)//上星中宫五
		{
			kki=dy;//在大运中的位置，不在原卦中
		}
		if(xp1==5)//下星中宫五
		{
			kkj=dy;//在大运中的位置，不在原卦中
		}
		int dyys=0;
		int dyyx=0;
		// In this mode, both centre stars are replaced through sx1 at kki*3+bgyu and converted
		// back to numbers. Otherwise they are read straight from yporder.
		if(gm.equals("挨星替卦"))
		{
			int shangx=kki*3+bgyu;//中宫得后天卦再加原始的三元
			int xiangx=kkj*3+bgyu;//找到上下星原卦60的位置
			if(sp1!=5) shan=FengShui.sx1[shangx];
			if(xp1!=5) xiang=FengShui.sx1[xiangx];
			if(sp1!=5)
			{
				dyys=FengShui.GetShanXiangIndex(shan);//输入上星，得到数字
			}
			if(xp1!=5)
			{
				dyyx=FengShui.GetShanXiangIndex(xiang);//输入下星，得到数字
			}
			sp[0]=dyys;
			xp[0]=dyyx;
		}
		else
		{
			sp[0]=yporder[bgidx];
			xp[0]=yporder[bgidy];
		}

		// Applies to both modes, and also overrides the 0 that dyys or dyyx keeps when the number
		// is 5.
		if(sp1==5)//上星中宫五
		{
			sp[0]=5;
		}
		if(xp1==5)//下星中宫五
		{
			xp[0]=5;
		}

		int sxids=kki*3+bgyu;
		int sxidx=kkj*3+bgyu;
    	//上星排列方法，阳顺阴逆
		int sxidst=((sxids-1)/3)%2;
		int sxidxt=((sxidx-1)/3)%2;
		Boolean orderx;
		if (sxidst==1){orderx=true;}else{orderx=false;}
		if (sxids==0){orderx=true;}

		Boolean ordery;
		if (sxidxt==1){ordery=true;}else{ordery=false;}
		if (sxidx==0){ordery=true;}

		if(orderx)//阳顺
		{
			for(int i=1;i<9;i++)
			{
				// Forward with a 9 wrap, e.g. a centre of 7 gives 8,9,1,2,…
				sp[i]=(sp[0]+i)%9;
				if(sp[i]==0){sp[i]=9;}
			}
		}
		else//阴逆
		{
			for(int i=1;i<9;i++)
			{
				// Reverse with a 9 wrap, e.g. a centre of 2 gives 1,9,8,7,…
				sp[i]=(sp[0]-i+9)%9;//先加9保证整数，再取余
				if(sp[i]==0){sp[i]=9;}
			}
		}

		if(ordery)//阳顺
		{
			for(int i=1;i<9;i++)
			{
				xp[i]=(xp[0]+i)%9;
				if(xp[i]==0){xp[i]=9;}
			}
		}
		else//阴逆
		{
			for(int i=1;i<9;i++)
			{
				xp[i]=(xp[0]-i+9)%9;//先加9保证整数，再取余
				if(xp[i]==0){xp[i]=9;}
			}
		}

		// Cells are added in the index order 8,4,6,7,0,2,3,5,1, so the centre value (index 0) is
		// the fifth cell.
		HashMap<String, Object> map8 = new HashMap<String, Object>();
	    map8.put("ItemText", sp[8] + " " + xp[8]);
	    map8.put("ItemTextYun", yp[8]);
	    menuList.add(map8);

        HashMap<String, Object> map4 = new HashMap<String, Object>();
	    map4.put("ItemText", sp[4] + " " + xp[4]);
	    map4.put("ItemTextYun", yp[4]);
	    menuList.add(map4);

		HashMap<String, Object> map6 = new HashMap<String, Object>();
	    map6.put("ItemText", sp[6] + " " + xp[6]);
	    map6.put("ItemTextYun", yp[6]);
	    menuList.add(map6);

		HashMap<String, Object> map7 = new HashMap<String, Object>();
	    map7.put("ItemText", sp[7] + " " + xp[7]);
	    map7.put("ItemTextYun", yp[7]);
	    menuList.add(map7);

		HashMap<String, Object> map0 = new HashMap<String, Object>();
	    map0.put("ItemText", sp[0] + " " + xp[0]);
	    map0.put("ItemTextYun", yp[0]);
	    menuList.add(map0);

        HashMap<String, Object> map2 = new HashMap<String, Object>();
	    map2.put("ItemText", sp[2] + " " + xp[2]);
	    map2.put("ItemTextYun", yp[2]);
	    menuList.add(map2);

		HashMap<String, Object> map3 = new HashMap<String, Object>();
	    map3.put("ItemText", sp[3] + " " + xp[3]);
	    map3.put("ItemTextYun", yp[3]);
	    menuList.add(map3);

		HashMap<String, Object> map5 = new HashMap<String, Object>();
	    map5.put("ItemText", sp[5] + " " + xp[5]);
	    map5.put("ItemTextYun", yp[5]);
	    menuList.add(map5);

		HashMap<String, Object> map1 = new HashMap<String, Object>();
	    map1.put("ItemText", sp[1] + " " + xp[1]);
	    map1.put("ItemTextYun", yp[1]);
	    menuList.add(map1);
		SimpleAdapter saItem = new SimpleAdapter(
				FeiXingPaiPanJieGuoActivity.this,
				menuList,
				R.layout.xuankong_grid_item,
				new String[] { "ItemText", "ItemTextYun" },
			    new int[] { R.id.ItemText, R.id.ItemTextYun });

		gridview .setAdapter(saItem);
		gridview.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{ 	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		        @SuppressWarnings("unchecked")
				HashMap<String, Object> clickHashMap = (HashMap<String, Object>) parent.getItemAtPosition(position);
		        String clickItem = (String) clickHashMap.get("ItemText");
				tv_jg1.setText("("+clickItem+"):"
		                      +FeiXingZuHe.getFeiXingZuHe(clickItem));
			}
    	});
        // Only the first character of mx is classified.
        String menxiang=GetYuanLong(sp_mx.substring(0,1));
		tv_jg.setText("玄空排盘结果如下：\n"
				+"大运坐山："+dayun +GetYuanLong(shan) + "元龙"+sxname
				+"\n起卦方式："+gm
				+"\n大门位置："+sp_mx+" "+menxiang+"元龙\n"+GetYuanLongPiPei(shan,menxiang)
		);
        tv_jg1.setText("说明：点击九宫格查看相应解释。");

    }

    /**
     * Sorts the 24 listed characters into three groups of eight, giving 地, 天 or 人; any other input
     * returns null.
     */
    public String GetYuanLong(String xiang){
        String yl = null;
        if(xiang.equals("壬") || xiang.equals("丑") ||xiang.equals("甲") ||xiang.equals("辰") ||xiang.equals("丙") ||xiang.equals("未") ||xiang.equals("庚") ||xiang.equals("戌"))
        {
            yl="地";
        }
        else{
            if(xiang.equals("子") || xiang.equals("艮") ||xiang.equals("卯") ||xiang.equals("巽") ||xiang.equals("午") ||xiang.equals("坤") ||xiang.equals("酉") ||xiang.equals("乾"))
            {
                yl="天";
            }
            else{
                if(xiang.equals("癸") || xiang.equals("寅") ||xiang.equals("乙") ||xiang.equals("巳") ||xiang.equals("丁") ||xiang.equals("申") ||xiang.equals("辛") ||xiang.equals("亥"))
                {
                    yl="人";
                }
            }
        }
        return yl;
    }

    /**
     * men is compared with a group name, so callers pass the already classified door. shan must be
     * one of the listed characters, because the result of GetYuanLong(shan) is dereferenced.
     */
    public String GetYuanLongPiPei(String shan,String men){
        String pipeijieguo="坐山属"+GetYuanLong(shan)+"元龙大门宜开在"+GetYuanLong(shan)+"元龙方。\n";
        if(GetYuanLong(shan).equals(men)){
            pipeijieguo=pipeijieguo+"房屋朝向与门向同元一气，吉利。";
        }
        else{
            pipeijieguo=pipeijieguo+"房屋朝向与门向不属于同一元，不吉利，可以考虑改门。";
        }
        return pipeijieguo;
    }

}

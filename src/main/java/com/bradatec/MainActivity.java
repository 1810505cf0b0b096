/*
 * Shows the home screen: a full-screen grid of six menu entries above a banner ad, where tapping
 * an entry starts the matching activity and a second back press within two seconds asks whether to
 * quit. onCreate builds one map per entry from the paired icon and label arrays and binds the maps
 * to the grid through a SimpleAdapter. ItemClickListener reads the label back from the clicked map
 * and turns it into a menuurls constant to pick the target class. The static isExit flag and the
 * tExit timer track the double-press window, and onDestroy cancels the timer, clears the flag and
 * releases the banner.
 */
package com.bradatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.obvotor.bradatec.BaZiPaiPanActivity;
import com.obvotor.bradatec.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity 
	extends Activity
	implements View.OnTouchListener
{   
	/**
	 * Each constant's name must equal one of the menutexts labels character for character, because
	 * the click handler converts a label with valueOf, and a label without a matching constant
	 * throws IllegalArgumentException.
	 */
	private enum menuurls{八字排盘, 六爻排盘, 奇门排盘,梅花排盘, 玄空排盘, 关于我们,};
    /**
     * Static, so it outlives a single instance; true means the first back press happened less than
     * two seconds ago.
     */
    private static Boolean isExit = false;
    
    //变量定义
  	BannerView bv;
  	ViewGroup bannerContainer;
  	
    /**
     * Icons and texts are paired by index and must stay in the same order and the same length.
     */
    private int[] menuimages =   //定义图标
        {
        R.drawable.bazi,
        R.drawable.liuyao,
        R.drawable.qimen,
        R.drawable.meihua,
        R.drawable.xuankong,
        R.drawable.about
        };
    /**
     * These labels are shown in the grid and are also the keys the click handler turns into
     * menuurls constants.
     */
    private String[] menutexts =
        {
        "八字排盘",
    	"六爻排盘",
    	"奇门排盘",
    	"梅花排盘",
        "玄空排盘",
        "关于我们"
        };
    //定时任务
    Timer tExit = new Timer();
     
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the framework throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//不要标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉Activity上面的状态栏
        setContentView(R.layout.main);
        
        // 设置banner广告
        ViewGroup bannerContainer = (ViewGroup)this.findViewById(R.id.bannerContainer);
        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
        bv.setRefresh(30);
        // Both callbacks only write to the log, so a missing or received ad changes nothing else
        // on screen.
        bv.setADListener(new AbstractBannerADListener() {

			@Override
			public void onNoAD(int arg0) {
				Log.i("AD_DEMO", "BannerNoAD，eCode="+arg0);
			}
			@Override
			public void onADReceiv() {
				Log.i("AD_DEMO", "ONBannerReceive");
			}
		});
        bannerContainer.addView(bv);
        bv.loadAD();
                        
        GridView gridview=(GridView) findViewById(R.id.menugridview);
        ArrayList<HashMap<String,Object>> lstImageItem = new ArrayList<HashMap<String, Object>>(); //菜单项列表集合
        // The loop is bounded by menutexts.length and indexes menuimages with the same i, so a
        // shorter icon array would throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<menutexts.length;i++)
        {
        	HashMap<String,Object> map=new HashMap<String,Object>();
            map.put("MenuItemImage", menuimages[i]);
            map.put("MenuItemText", menutexts[i]);
            lstImageItem.add(map);
        }        
        // SimpleAdapter matches keys to views by position in the two arrays: MenuItemImage fills
        // R.id.MenuItemImage and MenuItemText fills R.id.MenuItemText.
        SimpleAdapter saImageItems=new SimpleAdapter(
        		this,
        		lstImageItem,
        		R.layout.mainmenuitem,
        		new String[] {"MenuItemImage","MenuItemText"},
        		new int[] {R.id.MenuItemImage,R.id.MenuItemText}
        		);        
        gridview.setAdapter(saImageItems); //添加并且显示
        gridview.setOnItemClickListener(new ItemClickListener());//添加消息处理
    }        
    
    @Override  
    protected void onDestroy() {  	
    	// Cancelling the timer drops any pending reset task, so the flag is cleared here, or the
    	// static value would carry into the next instance.
    	tExit.cancel();
    	isExit = false;
    	bv.destroy();
    	super.onDestroy();
    }     
    
    class ItemClickListener implements AdapterView.OnItemClickListener
   	{

   		@Override
   		public void onItemClick(AdapterView<?> arg0,//The AdapterView where the click happened
   				View arg1,//The view within the AdapterView that was clicked
   				int arg2,//The position of the view in the adapter
   				long arg3 //The row id of the item that was clicked
   				) {
   		 //在本例中arg2=arg3
   			HashMap<String, Object> item=(HashMap<String, Object>) arg0.getItemAtPosition(arg2);
   			Intent intent = new Intent();
   			// The clicked item is the map built in onCreate, so its MenuItemText picks the target;
   			// for example, the fourth cell (position 3) gives 梅花排盘 and starts MeiHuaMainActivity.
   			switch(menuurls.valueOf((String)item.get("MenuItemText")))
   			{
       			case 八字排盘:  
       				intent.setClass(MainActivity.this, BaZiPaiPanActivity.class);    				
       				break;
       			case 六爻排盘:
       				intent.setClass(MainActivity.this, LiuYaoMainActivity.class);
       				break;
       			case 奇门排盘:
       				intent.setClass(MainActivity.this, QiMenPaiPanActivity.class);
       				break;
       			case 梅花排盘:
       				intent.setClass(MainActivity.this, MeiHuaMainActivity.class);
       				break;
       			case 玄空排盘:
       				intent.setClass(MainActivity.this, FeiXingPaiPanActivity.class);
       				break;
       			case 关于我们:
       				intent.setClass(MainActivity.this, AboutActivity.class);
       		} 			
   			// Each of the six constants sets a class, so the intent always has an explicit target
   			// by this point.
   			startActivity(intent);
   		}    	
   	}
    
    /**************************************************  
     * 显示信息框  
     * @param Title 标题  
     * @param Msg   信息  
     * @return void  
     */  
   private void showMessageBox(String Title, String Msg)    
   {  
       // Any exception from building or showing the dialog is swallowed, so a failure shows and
       // reports nothing.
       try    
       {  
          new AlertDialog.Builder( this )  
          .setTitle( Title )  
          .setMessage( Msg )  
          .create()  
          .show() ;  
       }    
       catch ( Exception e )    
       {  
       }  
   } 
 
   @Override 
   public boolean onKeyDown(int keyCode, KeyEvent event) { 
   	System.out.println("TabHost_Index.java onKeyDown");
   	// Only the back key is handled; every other key goes straight to the return below.
   	if (keyCode == KeyEvent.KEYCODE_BACK) {   		
   		// Worked case: a press at t=0 sets the flag and schedules the reset for t=2000 ms; a
   		// second press at t=1500 ms finds it true and shows the exit dialog, while a press at
   		// t=2500 ms finds it reset and restarts the window.
   		if (isExit == false) 
   			{      		
   			isExit=true;
   				Toast.makeText(this, "再按一次后退键退出应用程序", Toast.LENGTH_SHORT).show();   				
   				// Ends the two-second window. A TimerTask runs only once, so each window gets a new one.
   				tExit.schedule(new TimerTask()
   				{ public void run() 
   					{
   						isExit = false;
   					}
   				}, 2000);
   				// 在2s内再按一次，询问是否退出程序
      		} 
   		else 
   			{   			
      			// The confirm dialog asks; its 确定 button finishes the activity.
      			this.onBackPressed();
   				} 
   		} 	
      	// Reports every key, back included, as not consumed.
      	return false; 
      	}
   
	 private void showDialog(String msg){   			  
	  // Because cancelling is disabled, back and outside taps cannot close this dialog; only 确定
	  // does, and its handler adds nothing to the automatic dismiss.
	  AlertDialog.Builder builder = new AlertDialog.Builder(this);   			  
	  builder.setMessage(msg)   			  
	         .setCancelable(false)   			  
	         .setPositiveButton("确定", new DialogInterface.OnClickListener() 
	         {   			           
	        	 public void onClick(DialogInterface dialog, int id) 
	        	 {   			        	
	        		 
	        	 }   			         
	         });   			  
	  AlertDialog alert = builder.create();   			  
	  alert.show();   			 
	} 
	 
	@Override
	public void onBackPressed() 
	{
		 // The dialog is shown without blocking, and 取消 only dismisses it, leaving the activity
		 // open.
		 new AlertDialog.Builder(this)
		    .setTitle("系统提示")
		    .setMessage("确定要退出程序么？")
		    .setNegativeButton("取消",
		         new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog,
		                              int which) {
		           
		          }
		         })
		        .setPositiveButton("确定",
		         new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog,
		                              int whichButton) {
		           finish();
		          }
		         }).show(); 
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Marks every touch as not consumed.
		return false;
	}	
}

/*
 * Shows a centered LOADING text whose trailing dots cycle from one to three every 0.4 s, and
 * ignores the back key.
 */
package com.welsarex.summy.scene;

import com.welsarex.summy.Constant;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.BitmapFont;

public class LoadingScene extends AbstractScene {
	BitmapFont font;
	Text txtLoading;
	int iLoading = 1;
	
	@Override
	public void loadResources() {
		this.font = new BitmapFont(this.activity.getTextureManager(), this.activity.getAssets(), "font/font.fnt");
		this.font.load();	
	}

	@Override
	public void create() {
		// A capacity of 10 fits the longest label, LOADING with three dots.
		txtLoading = new Text(0, 0, font, "LOADING.", 10, this.vbom);
		txtLoading.setScale(.5f);
		txtLoading.setPosition((Constant.CAMERA_WIDTH - txtLoading.getWidth()) / 2,
				(Constant.CAMERA_HEIGHT - txtLoading.getHeight()) / 2);
		this.attachChild(txtLoading);
		
		// loading dots animation
		this.registerUpdateHandler(new TimerHandler(0.4f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Trace: iLoading 1, 2 and 3 give one, two and three dots; the increment then
				// reaches 4, which is reset to 1 on the next tick.
				if(iLoading > 3) iLoading = 1;
				String txt = "LOADING";
				for(int i = 0; i < iLoading; i++)
					txt += ".";			
				txtLoading.setText(txt);
				iLoading++;
			}
		}));
	}
	
	@Override
	public void onBackKeyPressed() {
		// do nothing
	};

}

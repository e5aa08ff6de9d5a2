/*
 * When a() fires, sends messageHandler a message with arg1 0, the value MenuMessageHandler uses to
 * show loadingView. It then starts BumbleTaxi with the level's id, highscore, filename, trophy and
 * nextUnlocked as extras, finishes the menu and calls overridePendingTransition(0, 0) so no
 * transition animation plays.
 */
package com.lordazo.bumbletaxi.menu;

class LevelStartCallback implements org.anddev.andengine.b.c.a.i<org.anddev.andengine.b.c.c>
{
	final LevelButton owner;

	LevelStartCallback(LevelButton button)
	{
		this.owner = button;
	}

	@Override
	public void a(org.anddev.andengine.c.a.c modifier, org.anddev.andengine.b.c.c item)
	{
		android.os.Message m = android.os.Message.obtain();
		m.arg1 = 0;
		this.owner.menu.messageHandler.sendMessage(m);

		android.content.Intent intent = new android.content.Intent(this.owner.menu, com.lordazo.bumbletaxi.BumbleTaxi.class);
		intent.putExtra("ID", this.owner.level.id);
		intent.putExtra("Highscore", this.owner.level.highscore);
		intent.putExtra("FileName", this.owner.level.filename);
		intent.putExtra("Trophys", this.owner.level.trophy);
		intent.putExtra("ISNextLevelUnlocked", this.owner.level.nextUnlocked);
		this.owner.menu.startActivity(intent);
		this.owner.menu.finish();
		this.owner.menu.overridePendingTransition(0, 0);
	}
}

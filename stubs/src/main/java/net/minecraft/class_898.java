// Stand-in for the game's EntityRenderDispatcher: whether hitboxes are shown, switched by F3+B.
package net.minecraft;

public class class_898 {
	private boolean renderHitboxes;

	public boolean method_3958() {
		return renderHitboxes;
	}

	public void method_3955(boolean renderHitboxes) {
		this.renderHitboxes = renderHitboxes;
	}
}

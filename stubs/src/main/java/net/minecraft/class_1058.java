// Stand-in for the game's Sprite: one particle texture.
package net.minecraft;

public record class_1058(class_2960 id) {
}

/*
 * Draws outline boxes for world entities each frame when the CustomHitbox setting is on. render
 * checks the client and context state, shifts the matrix stack by the negative camera position,
 * and passes every entity from mc.field_1687.method_18112() to renderEntityHitbox. That method
 * picks a colour and alpha for each entity by its type and its distance from mc.field_1724, using
 * fade distances and opacities from MasConfig.INSTANCE.
 */
package net.dravatec.render;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.dravatec.config.MasConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1684;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_8956;
import net.minecraft.class_9974;

@Environment(EnvType.CLIENT)
public final class HitboxRenderer {
    private HitboxRenderer() {}

    /**
     * Every early return comes before the matrix push, so none of them leaves the stack
     * unbalanced.
     */
    public static void render(WorldRenderContext context) {
        if (!MasConfig.INSTANCE.CustomHitbox) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) {return;}
        if (!mc.method_1561().method_3958()) {return;}

        class_4587 matrices = context.matrices();
        if (matrices == null) return;
        if (context.consumers() == null) return;

        // One vertex consumer from the context is shared by every box drawn in this pass.
        class_4588 vertices = context.consumers().method_73477(class_1921.method_23594());
        class_243 camPos = context.worldState().field_63082.field_63078;

        matrices.method_22903();
        // Subtracting the camera position lets boxes given in world coordinates be drawn relative
        // to the camera. The push above and the pop below keep this shift out of later rendering.
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        // Render hitboxes for all entities
        for (var entity : mc.field_1687.method_18112()) {
            renderEntityHitbox(mc, matrices, vertices, entity);
        }

        matrices.method_22909();
    }

    private static void renderEntityHitbox(class_310 mc, class_4587 matrices, class_4588 vertices, class_1297 entity) {
        // isMob stays true only when none of the three type checks below match, so a class_1309
        // that is also one of those types gets no extra white box. The checks are separate ifs, so
        // an entity matching several of them draws one box per match.
        boolean isMob = true;
        class_238 box = entity.method_5829();

        if (entity instanceof class_1657) {
            isMob = false;

            // The factor is 0 within HitboxFadeDistance and reaches 1 at 20 units beyond it. For
            // example, fade distance 10 and distance 25 give (25 - 10) / 20 = 0.75, so alpha =
            // 0.25 × opacity.
            float fade = (float) Math.clamp(
                    (mc.field_1724.method_19538().method_1022(entity.method_19538())
                            - MasConfig.INSTANCE.HitboxFadeDistance) / 20.0,
                    0.0,
                    1.0
            );

            class_9974.method_62295(matrices, vertices, box, 1.0f, 1.0f, 1.0f,
                    (1.0f - fade) * MasConfig.INSTANCE.PlayerPearlHitboxOpacity);
        }

        if (entity instanceof class_1684 pearl) {
            isMob = false;

            // Uses HitboxProjectileFadeDistance instead. With that set to 10, a distance of 5
            // gives (5 - 10) / 20 = -0.25, which is clamped to 0.
            float fade = (float) Math.clamp(
                    (mc.field_1724.method_19538().method_1022(entity.method_19538())
                            - MasConfig.INSTANCE.HitboxProjectileFadeDistance) / 20.0,
                    0.0,
                    1.0
            );

            // Owner-based colours apply only when the pearl has an owner and PearlHitboxColors is
            // on. Otherwise the box uses RGB (1, 1, 0).
            if (pearl.method_24921() != null && MasConfig.INSTANCE.PearlHitboxColors) {
                // The owner is first compared to the local client by method_5667, then looked up
                // by method_5820 in PearlWhiteList. Any other owner gets OtherPearlColor.
                if (pearl.method_24921().method_5667().equals(mc.field_1724.method_5667())) {
                    // Only the red, green and blue parts are passed on, each scaled from 0–255 to
                    // 0–1, so 204 becomes 0.8.
                    Color color = new Color(MasConfig.INSTANCE.SelfPearlColor, true);
                    class_9974.method_62295(matrices, vertices, box, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, fade);
                } else if (MasConfig.INSTANCE.PearlWhiteList.contains(pearl.method_24921().method_5820())) {
                    Color color = new Color(MasConfig.INSTANCE.AllyPearlColor, true);
                    class_9974.method_62295(matrices, vertices, box, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, fade);
                } else {
                    Color color = new Color(MasConfig.INSTANCE.OtherPearlColor, true);
                    class_9974.method_62295(matrices, vertices, box, color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, fade);
                }
            } else {
                class_9974.method_62295(matrices, vertices, box, 1.0f, 1.0f, 0.0f, fade);
            }
        }

        if (entity instanceof class_8956) {
            isMob = false;

            float fade = (float) Math.clamp(
                    (mc.field_1724.method_19538().method_1022(entity.method_19538())
                            - MasConfig.INSTANCE.HitboxProjectileFadeDistance) / 20.0,
                    0.0,
                    1.0
            );

            class_9974.method_62295(matrices, vertices, box, 0.9f, 0.9f, 1.0f, fade);
        }

        if (entity instanceof class_1309 && isMob) {
            // Same fade as the class_1657 branch, but scaled by MobPearlHitboxOpacity. With
            // opacity 0.5 and fade 0.4, alpha is 0.6 × 0.5 = 0.3.
            float fade = (float) Math.clamp(
                    (mc.field_1724.method_19538().method_1022(entity.method_19538())
                            - MasConfig.INSTANCE.HitboxFadeDistance) / 20.0,
                    0.0,
                    1.0
            );

            class_9974.method_62295(matrices, vertices, box, 1.0f, 1.0f, 1.0f,
                    (1.0f - fade) * MasConfig.INSTANCE.MobPearlHitboxOpacity);
        }
    }
}

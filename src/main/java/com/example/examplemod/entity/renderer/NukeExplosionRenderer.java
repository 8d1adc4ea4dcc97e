/*
 * Gives the nuke explosion entity a renderer that draws nothing, so the entity exists in the world
 * without any visible model or shadow.
 */
package com.example.examplemod.entity.renderer;

import com.example.examplemod.entity.NukeExplosionEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class NukeExplosionRenderer extends EntityRenderer<NukeExplosionEntity> {

public NukeExplosionRenderer(EntityRendererProvider.Context context) {
super(context);
// A zero radius stops the base renderer from drawing a shadow under the invisible entity.
this.shadowRadius = 0.0F;
}

@Override
public void render(NukeExplosionEntity entity, float entityYaw, float partialTick, PoseStack poseStack, 
                   MultiBufferSource bufferSource, int packedLight) {
// لا يُرسم شيء لهذا الكيان
}

@Override
public ResourceLocation getTextureLocation(NukeExplosionEntity entity) {
// No texture is needed because render draws nothing.
return null;
}
}

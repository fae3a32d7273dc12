/*
 * Each time the hooked static method returns, its result, entity and slot are passed to the shared
 * cosmetic trim controller.
 */
package com.dorlanex.merric.mixin;

import com.dorlanex.merric.client.trim.CosmeticTrimController;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_909;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_909.class)
public abstract class HumanoidMobRendererMixin {

    /**
     * Injecting at RETURN lets the target compute its result first; the callback reads it through
     * cir but never sets a new return value.
     */
    @Inject(method = "method_65568", at = @At("RETURN"))
    private static void dorlanex$injectCosmeticTrim(class_1309 livingEntity, class_1304 slot,
            CallbackInfoReturnable<class_1799> cir) {
        CosmeticTrimController.getInstance().applyCosmeticTrimToRenderCopy(livingEntity, slot, cir.getReturnValue());
    }
}

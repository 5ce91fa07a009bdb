/*
 * Callback that copies the first entry of the view model's items into a new Item with id 0,
 * keeping title, url, uri, duration and size. If the activity was started with action
 * "set_contact_action", the copy goes back as an OK result and the screen finishes; otherwise
 * ContactActivity opens with it.
 */
package com.valledex.daltavia.ui.component.audiooptions;

import android.content.Intent;
import android.os.Parcelable;

import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.ui.component.contact.ContactActivity;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ContactAction extends Lambda implements Function0 {
    public final AudioOptionsActivity owner;

    public ContactAction(AudioOptionsActivity audioOptionsActivity) {
        super(0);
        this.owner = audioOptionsActivity;
    }

    @Override
    public final Object invoke() {
        int flag = AudioOptionsActivity.DEFAULT_FLAG;
        AudioOptionsActivity audioOptionsActivity = this.owner;
        ArrayList items = audioOptionsActivity.getViewModel().items;
        audioOptionsActivity.getIntent().getIntExtra("position_play", 0);
        // An empty list makes this a no-op: no result is set and nothing is started.
        if (!items.isEmpty()) {
            Item item = (Item) items.get(0);
            Item contactItem = new Item(0L, item.getTitle(), item.getUrl(), item.getUri(), item.getDuration(), item.getSize());
            if (Intrinsics.areEqual(audioOptionsActivity.getIntent().getAction(), "set_contact_action")) {
                Intent intent = new Intent();
                // The Parcelable cast here and the Serializable cast below pick different putExtra
                // overloads, so Item must implement both.
                intent.putExtra("set_contact_action", (Parcelable) contactItem);
                audioOptionsActivity.setResult(-1, intent);
                audioOptionsActivity.finish();
            } else {
                audioOptionsActivity.startActivity(new Intent(audioOptionsActivity, ContactActivity.class).putExtra("audio_extra", (Serializable) contactItem));
            }
        }
        return Unit.INSTANCE;
    }
}

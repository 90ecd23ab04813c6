/*
 * Builds list rows for a group screen, covering announcements and members, using the two views
 * registered by getFactory. Both builders return a new list in input order and never change their
 * input.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.TGroupMembers;
import com.belnevia.msc.b.views.GroupAnnouncementItemView_;
import com.belnevia.msc.b.views.GroupMembersItemView_;
import com.belnevia.msc.openapi.type.TContent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class GroupListService {

    public ModelFactory getFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(GroupMembersItemView_.class)
                .addModel(GroupAnnouncementItemView_.class).build();

        return modelFactory;
    }

    /**
     * Each content item becomes one GroupAnnouncementItemView_ row; an empty list gives an empty
     * result.
     */
    public List<SimpleItemEntity> getAnnouncements(List<TContent> contents) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        for (TContent content : contents) {
            ItemEntityCreator.create(content).setModelView(GroupAnnouncementItemView_.class).attach(chatList);

        }
        return chatList;
    }

    /**
     * Each member row is given its list index as its id, so the first member has id 0 and ids
     * match row positions in the returned list.
     */
    public List<SimpleItemEntity> getGroupMembers(List<TGroupMembers> members) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        for (int i = 0; i < members.size(); i++) {
            ItemEntityCreator.create(members.get(i)).setModelView(GroupMembersItemView_.class).setId(i).attach(chatList);
        }


        return chatList;
    }
}

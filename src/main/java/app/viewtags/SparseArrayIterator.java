/*
 * Holds four loosely typed fields that subclasses reuse in different roles. They serve as an
 * iterator over a TagCollection guarded by a mod count, as a bounded reader of shorts from a
 * ByteBuffer, and as a per-key view-tag setter with an SDK-level cutoff. The role in use decides
 * how collection, index, lastReturned and expectedModCount must be filled, and calling a method
 * from another role fails at its cast.
 */
package app.viewtags;

import Y1.W_2;
import Y1.b_2;

import android.os.Build;
import android.view.View;

import strings.StringUtils;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class SparseArrayIterator {
   public int index;
   public int lastReturned;
   public int expectedModCount;
   public Object collection;

   public SparseArrayIterator() {
      if (StringUtils.pool == null) {
         StringUtils.pool = new StringUtils(19);
      }
   }

   /**
    * Reads from base lastReturned and returns 0 at or beyond the limit in expectedModCount. With
    * base 8 and limit 4, offset 2 reads the short at byte 10 and offset 4 returns 0. Negative
    * offsets are not rejected.
    */
   public int getShortAt(int offset) {
      return offset < this.expectedModCount ? ((ByteBuffer) this.collection).getShort(this.lastReturned + offset) : 0;
   }

   public void checkForComodification() {
      TagCollection coll = (TagCollection) this.collection;
      if (coll.modCount != this.expectedModCount) throw new ConcurrentModificationException();
   }

   /**
    * Moves index past entries whose key is negative, stopping at the first non-negative key or at
    * size. With keys [-1, -1, 5] and index 0, it ends at 2.
    */
   public void advanceToNextValid() {
      TagCollection coll = (TagCollection) this.collection;
      TagCollection local = coll;

      while (true) {
         int idx = this.index;
         int size = coll.size;
         if (idx < size) {
            int[] keys = local.keys;
            int value = keys[idx];
            if (value < 0) {
               int next = idx + 1;
               this.index = next;
               continue;
            }
         }
         return;
      }
   }

   // Here index is the tag key, lastReturned the minimum SDK level and expectedModCount the change type.
   public void setTagCompat(View view, Object tagValue) {
      // On new enough platforms the subclass hook writes the tag. Older platforms read the raw tag
      // under the key and treat a value of the wrong class as null.
      if (Build.VERSION.SDK_INT >= this.lastReturned) {
         this.setTagOnView(view, tagValue);
      } else {
         Object existingTag;
         if (Build.VERSION.SDK_INT >= this.lastReturned) {
            existingTag = this.getTagFromView(view);
         } else {
            existingTag = view.getTag(this.index);
            if (!((Class) this.collection).isInstance(existingTag)) {
               existingTag = null;
            }
         }

         // The tag is written only when areTagValuesEqual returns true for the old and new values.
         if (this.areTagValuesEqual(existingTag, tagValue)) {
            b_2 existingCompatInfo = W_2.d(view);
            if (existingCompatInfo == null) {
               existingCompatInfo = new b_2();
            }
            W_2.o(view, existingCompatInfo);
            view.setTag(this.index, tagValue);
            W_2.i(this.expectedModCount, view);
         }
      }
   }

   public boolean hasNext() {
      boolean result;
      int i = this.index;
      TagCollection coll = (TagCollection) this.collection;
      result = i < coll.size;
      return result;
   }

   /**
    * Resetting lastReturned to -1 makes a second remove without a next throw. Copying modCount
    * afterwards keeps this iterator's own removal from tripping the next check.
    */
   public void remove() {
      this.checkForComodification();
      if (this.lastReturned == -1) {
         String message = "Call next() before removing element from the iterator.";
         throw new IllegalStateException(message);
      } else {
         TagCollection coll = (TagCollection) this.collection;
         coll.compact();
         coll.removeAt(this.lastReturned);
         this.lastReturned = -1;
         this.expectedModCount = coll.modCount;
      }
   }

   public abstract Object getTagFromView(View view);

   public abstract void setTagOnView(View view, Object tagValue);

   public abstract boolean areTagValuesEqual(Object existingTag, Object tagValue);

   // Skips the shared pool initialization.
   public SparseArrayIterator(int ignored) {}
}

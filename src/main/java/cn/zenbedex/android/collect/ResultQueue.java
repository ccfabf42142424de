package cn.zenbedex.android.collect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ResultQueue {
   private List results = new ArrayList();
   private boolean hasPrimaryData = false;

   public boolean hasPrimaryData() {
      return this.hasPrimaryData;
   }

   public void add(CollectResult result) {
      if(result != null && !result.isEmpty()) {
         if(result.hasPrimaryData()) {
            this.results.add(0, result);
         } else {
            this.results.add(result);
         }

         this.hasPrimaryData |= result.hasPrimaryData();
      }

   }

   public JSONObject toJson() {
      if(this.results.isEmpty()) {
         return null;
      } else {

		 CollectResult result = null;
         for (Iterator<CollectResult> itor = this.results.iterator(); itor.hasNext(); ) {
            CollectResult candidate = itor.next();
            if (candidate != null && (this.hasPrimaryData() && candidate.primaryValue != null || !this.hasPrimaryData() && candidate.extraValue != null)) {
               result = candidate;
               break;
            }
         }

         return result != null ? result.toJson() : new JSONObject();
      }
   }
}

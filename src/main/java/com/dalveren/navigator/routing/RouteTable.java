/*
 * Ordered group of routes; find returns the first route whose path matcher accepts the UrlRoute,
 * or null if none does.
 */
package com.dalveren.navigator.routing;

import java.util.ArrayList;

/**
 * A wrapper class to group some routes together
 */
public
class RouteTable {


  public ArrayList<BaseRoute> routes = new ArrayList<>();

  public RouteTable(String host) {
  }

  public RouteTable add(BaseRoute routeEnum) {
    this.routes.add(routeEnum);
    return this;
  }

  public BaseRoute find(UrlRoute urlRoute) {
    // Routes are checked in the order they were added, so an earlier broad matcher shadows later
    // routes.
    for(BaseRoute routeEnum : this.routes){
      if (routeEnum.getPath().matches(urlRoute)){
        return routeEnum;
      }
    }
    return null;
  }
}

/*
 * Exercises the core framework: typed event delivery through a component's event tracker, teardown
 * of views and controllers, bean loading into a bean context with its notifications, locale
 * propagation and class-path image lookup. Each test builds its own objects; the locale test
 * restores the shared loader locale it changes, and the controller test disposes the frame it
 * opens.
 */
package com.syrerio.uif.core;

import static org.junit.Assert.*;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JFrame;
import org.junit.Test;

public class CoreTest {

  interface PingListener extends EventListener {
    void ping(PingEvent e);
  }

  /**
   * Carries a numeric type and a description through setInfo, with the third argument left null;
   * deliver casts the listener, so this event may only be registered for PingListener instances.
   */
  static class PingEvent extends UFEvent {
    PingEvent(Object source, long type, String desc) {
      super(source);
      setInfo(type, desc, null);
    }

    public void deliver(EventListener l) {
      ((PingListener) l).ping(this);
    }
  }

  @Test
  public void typedEventsReachEachListenerOnce() {
    UFComponent source = new UFComponent();
    UFEventTracker tracker = source.getEventTracker();
    List<UFEvent> got = new ArrayList<>();
    PingListener l = got::add;
    String name = PingEvent.class.getName();
    tracker.register(l, name);
    // Registering the same listener twice under one type name must still give one delivery per
    // broadcast.
    tracker.register(l, name);
    tracker.broadcast(new PingEvent(source, 3, "x"));
    assertEquals(1, got.size());
    // setInfo(3, "x") is expected to render as "(3: x)".
    assertEquals("(3: x)", got.get(0).toString());
    assertTrue(tracker.getEventTypes().contains(name));
    tracker.unregister(l, name);
    // After unregistering, this broadcast must leave the count at one.
    tracker.broadcast(new PingEvent(source, 3, "x"));
    assertEquals(1, got.size());
  }

  static class PanelController extends UFController {
    PanelController(UFView view) {
      super(view);
    }
  }

  @Test
  public void controllerDisposeRemovesItsViews() {
    JFrame frame = new JFrame();
    try {
      UFView view = new UFView();
      frame.getContentPane().add(view);
      PanelController c = new PanelController(view);
      assertSame(view, c.getView());
      // Disposing the controller is expected to detach its view from the content pane and drop it
      // from the controller.
      c.dispose();
      assertNull(view.getParent());
      assertEquals(0, c.getNumViews());
      PanelController two = new PanelController(new UFView());
      two.addView(new UFView());
      // The constructor's view plus the added one make two entries in the enumeration.
      assertEquals(2, Collections.list(two.removeAllViews()).size());
      UFModel model = new UFModel(two);
      // The model must hand back the controller it was built with and then report none.
      assertSame(two, model.removeAllControllers().nextElement());
      assertNull(model.getController());
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void beanLoaderAddsBeansToTheContext() throws Exception {
    BeanContext ctx = new BeanContext();
    List<NestedStateEvent> heard = new ArrayList<>();
    NestedStateListener l = heard::add;
    ctx.getEventTracker().register(l, NestedStateEvent.class.getName());
    Vector v = new Vector();
    v.add("javax.swing.JButton");
    v.add(null);
    v.add("java.util.Date");
    // The null entry is skipped, so three entries yield two beans.
    Object[] beans = new UFBeanLoader(ctx).loadBeans(v);
    assertEquals(2, beans.length);
    // Both beans arrive in one Added event rather than one event each.
    assertEquals(1, heard.size());
    assertEquals("Added", heard.get(0).getTypeName());
    assertTrue(heard.get(0).isChild(beans[0]) && heard.get(0).isChild(beans[1]));
    try {
      new UFBeanLoader(ctx).loadBean("no.Such");
      fail();
    } catch (UFLoaderException e) {
      assertTrue(e.getMessage().contains("no.Such"));
    }
  }

  @Test
  public void localeChangeReachesListenersAndLoader() {
    Locale before = UFResourceLoader.getLocale();
    try {
      BeanContext ctx = new BeanContext();
      List<PropertyChangeEvent> heard = new ArrayList<>();
      BeanContextHelper.addPropertyChangeListener(ctx, heard::add);
      // Setting the context locale must fire a Locale property change and also change the loader's
      // global locale, hence the restore in finally.
      ctx.setLocale(Locale.GERMANY);
      assertEquals("Locale", heard.get(0).getPropertyName());
      assertEquals(Locale.GERMANY, heard.get(0).getNewValue());
      assertEquals(Locale.GERMANY, UFResourceLoader.getLocale());
    } finally {
      UFResourceLoader.setLocale(before);
    }
  }

  @Test
  public void imagesLoadFromTheClassPath() {
    String q = "/dat/com/syrerio/uif/Bitmaps/question.gif";
    Image im = UFImageLoader.getImage(q);
    assertNotNull(im);
    // A second lookup of the same path returns the same instance.
    assertSame(im, UFImageLoader.getImage(q));
    // With the flag set, a missing path falls back to the question bitmap; without it the result
    // is null.
    assertSame(im, UFImageLoader.getImage("/no/such.gif", true));
    assertNull(UFImageLoader.getImage("/no/such.gif"));
  }
}

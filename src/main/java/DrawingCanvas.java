/*
 * Renders every shape in a WorkSpace onto a Swing panel and sends mouse input to one tool adapter
 * at a time. paintComponent walks the workspace in index order and picks a draw method by each
 * shape's runtime type. Those methods turn a shape's y into screen space by subtracting it from
 * the panel height, so larger y values sit higher on screen. Selected shapes get eight square
 * handles from drawHandles. setListener, called from the tool bar, swaps which adapter receives
 * mouse and motion events.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

@SuppressWarnings("serial")
public class DrawingCanvas extends JPanel {
  private WorkSpace workSpace;
  /**
   * Graphics from the most recent paint. It is assigned only in paintComponent, so it is null
   * until the first paint, and the draw helpers rely on it being set there first.
   */
  private Graphics2D g2;
  private int startX, startY, nStartY;
  /**
   * While true, no handles are drawn; each draw method checks it before calling drawHandles.
   */
  private boolean moving = false;
  
  // Mouse event adapter -- only one active at a time.
  SelectingMovingListener selectorMover;
  LineDrawingListener lineDrawer;
  RectDrawingListener rectDrawer;
  EllipseDrawingListener ellipseDrawer;
  PolyDrawingListener polyDrawer;
  TextDrawingListener textDrawer;
  /**
   * The adapter now attached to the panel; replaceListener keeps this field in step with the
   * registered listeners.
   */
  MouseInputAdapter currentListener;
  
  DrawingCanvas(WorkSpace workSpace) {
    this.workSpace = workSpace;
    
    selectorMover = new SelectingMovingListener(this, workSpace);
    lineDrawer = new LineDrawingListener(this, workSpace);
    rectDrawer = new RectDrawingListener(this, workSpace);
    ellipseDrawer = new EllipseDrawingListener(this, workSpace);
    polyDrawer = new PolyDrawingListener(this, workSpace);
    textDrawer = new TextDrawingListener(this, workSpace);
    
    // Select is the starting tool, so the selection adapter receives events from construction on.
    setListener("Select");
    
    setLayout(null);
  }
  
  /**
   * Maps a tool name to its adapter. A null or unmatched name leaves the current adapter in place.
   */
  public void setListener(String toolName) {
    if (toolName == null) return;
    
    if (toolName == "Select")
      replaceListener(selectorMover);
    
    if (toolName == "Line")
      replaceListener(lineDrawer);
    else if (toolName == "Rectangle")
      replaceListener(rectDrawer);
    else if (toolName == "Ellipse")
      replaceListener(ellipseDrawer);
    else if (toolName == "Polygon")
      replaceListener(polyDrawer);
    else if (toolName == "Text")
      replaceListener(textDrawer);
  }
  private void replaceListener(MouseInputAdapter listener) {
    // Each adapter is registered for both plain and motion events, so both registrations must be
    // removed; otherwise the old tool would keep getting clicks or drags alongside the new one.
    if (currentListener != null) {
      removeMouseListener(currentListener);
      removeMouseMotionListener(currentListener);
    }
    addMouseListener(listener);
    addMouseMotionListener(listener);
    currentListener = listener;
  }
  
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g2 = (Graphics2D)g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Shapes are painted in index order, so a higher index is drawn over lower ones; the workspace
    // reorder actions rely on this for stacking.
    for (int i = 0; i < workSpace.size(); i++) {
      Shape shape = workSpace.get(i);
      if (shape instanceof Line)
        drawLine((Line)shape);
      else if (shape instanceof Text)
        drawText((Text)shape);
      else if (shape instanceof Rectangle)
        drawRectangle((Rectangle)shape);
      else if (shape instanceof Ellipse)
        drawEllipse((Ellipse)shape);
      else if (shape instanceof ConvexPolygon)
        drawConvexPolygon((ConvexPolygon)shape);
      // Resets the color so each shape's draw method starts from black.
      g2.setColor(Color.BLACK);
    }
  }
  private void drawLine(Line l) {
    int ch = getHeight();
    int nx1 = l.p1.x;
    int ny1 = ch - l.p1.y;
    int nx2 = l.p2.x;
    int ny2 = ch - l.p2.y;
    g2.setColor(l.getColor());
    g2.drawLine(nx1, ny1, nx2, ny2);
    // The handle box spans the two endpoints. Width and height may be negative, which still places
    // the corner handles on the endpoints themselves.
    if (!moving && l.selected)
      drawHandles(nx1, ny1, nx2-nx1, ny2-ny1);
  }
  private void drawRectangle(Rectangle r) {
    int ch = getHeight();
    int nx = r.getPosition().x;
    // The flipped y is used as the top edge, so on screen the rectangle extends downward from its
    // position.
    int ny = ch - r.getPosition().y;
    int w = (int)r.getWidth();
    int h = (int)r.getHeight();
    g2.setColor(r.getColor());
    if (r.getFilled())
      g2.fillRect(nx, ny, w, h);
    else
      g2.drawRect(nx, ny, w, h);
    if (!moving && r.selected)
      drawHandles(nx, ny, w, h);
  }
  private void drawEllipse(Ellipse e) {
    int ch = getHeight();
    int nx = e.getPosition().x;
    int ny = ch - e.getPosition().y;
    double maj = e.getSemiMajorAxis();
    double min = e.getSemiMinorAxis();
    // The position is the center, so the semi-axes are subtracted to get the bounding box's
    // top-left corner. For center (100,100), panel height 600 and semi-axes 30 and 20: nx = 70, ny
    // = 500 - 20 = 480, box 60 by 40.
    nx -= maj;
    ny -= min;
    g2.setColor(e.getColor());
    if (e.getFilled())
      g2.fillOval(nx, ny, (int)(maj*2), (int)(min*2));
    else
      g2.drawOval(nx, ny, (int)(maj*2), (int)(min*2));
    if (!moving && e.selected)
      drawHandles(nx, ny, (int)maj*2, (int)min*2);
  }
  private void drawConvexPolygon(ConvexPolygon p) {
    int n = p.numVertices();
    int[] xs = new int[n];
    int[] nys = new int[n];
    int ch = getHeight();
    for (int i = 0; i < n; i++) {
      xs[i] = p.getVertex(i).x;
      nys[i] = ch - p.getVertex(i).y;
    }
    g2.setColor(p.getColor());
    if (p.getFilled())
      g2.fillPolygon(xs, nys, n);
    else
      g2.drawPolygon(xs, nys, n);
    if (!moving && p.selected) {
      // Handles use the bounding box of the vertices after they have been flipped.
      java.awt.Rectangle br = new java.awt.Polygon(xs, nys, n).getBounds();
      drawHandles(br.x, br.y, br.width, br.height);
    }
  }
  private void drawText(Text t) {
    int ch = getHeight();
    int nx = t.x;
    int ny = ch - t.y;
    String s = t.s;
    
    Rectangle2D br;
    // The string's bounds in the current font give both the baseline offset and the handle box
    // size.
    br = g2.getFont().getStringBounds(s, g2.getFontRenderContext());
    
    g2.setColor(t.getColor());
    // The baseline sits one string height below t.y, so t.y serves as the text's top edge here
    // without flipping. The handles below use the same t.y.
    g2.drawString(s, nx, ny = t.y + (int)br.getHeight());
    
    // extra pixels added to the height of the handle box
    int height_fudge = 3;
    
    if (!moving && t.selected)
      drawHandles(nx, t.y, (int)br.getWidth(), (int)br.getHeight()+height_fudge);
  }

  /**
   * Draws eight 4x4 squares, each shifted by 2 to center it, at the corners and edge midpoints of
   * the box whose top-left is (nx, ny). For (10,20,100,50) the bottom row lands at y 68 with x 8,
   * 58, 108; the middle row at y 43 with x 8, 108; the top row at y 18 with x 8, 58, 108.
   */
  private void drawHandles(int nx, int ny, int w, int h) {
    int lbx = nx - 2;
    int lby = ny + h - 2;
    g2.setColor(Color.BLACK);
    g2.fillRect(lbx, lby, 4, 4);
    int bx = nx + w/2 - 2;
    int by = lby;
    g2.setColor(Color.BLACK);
    g2.fillRect(bx, by, 4, 4);
    int rbx = nx + w - 2;
    int rby = lby;
    g2.setColor(Color.BLACK);
    g2.fillRect(rbx, rby, 4, 4);
    int rx = rbx;
    int ry = rby - h/2;
    g2.setColor(Color.BLACK);
    g2.fillRect(rx, ry, 4, 4);
    int rtx = rbx;
    int rty = rby - h;
    g2.setColor(Color.BLACK);
    g2.fillRect(rtx, rty, 4, 4);
    int tx = rtx - w/2;
    int ty = rty;
    g2.setColor(Color.BLACK);
    g2.fillRect(tx, ty, 4, 4);
    int ltx = lbx;
    int lty = rty;
    g2.setColor(Color.BLACK);
    g2.fillRect(ltx, lty, 4, 4);
    int lx = ltx;
    int ly = ry;
    g2.setColor(Color.BLACK);
    g2.fillRect(lx, ly, 4, 4);
  }
  
  /**
   * Returns the graphics from the last paint, or null before the first paint.
   */
  Graphics2D getGraphics2D() {
    return g2;
  }
  void p(String s) {
    System.out.println(s);
  }
}

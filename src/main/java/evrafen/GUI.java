/*
 * Draws a four-player domino table in a Swing internal frame and turns mouse clicks into the human
 * player's moves. The controller stored by iniciou supplies the hands and the played chain.
 * iniciou, jogou and desempate each repaint the whole screen by drawing straight onto the content
 * pane's Graphics. printPecasJogo lays the chain out from a starting tile outward in both
 * directions, moving a shared x/y cursor and phase flags through helper methods, and records where
 * each open end was drawn. mouseClicked reads those end positions: one click picks a tile from
 * player 1's hand, and a later click on an end plays it there.
 */
package evrafen;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;

public class GUI extends JInternalFrame implements MouseListener,
		MouseMotionListener, GUIListener {

	private static final long serialVersionUID = -4881042099182388752L;
	/**
	 * Null until iniciou runs. paint and mouseClicked both dereference it, so iniciou must be
	 * received before jogou, desempate or any click.
	 */
	private Controlador controlador;

	/**
	 * Drawing cursor shared by printPecasJogo and the four printPecas* direction helpers; each
	 * helper paints at it and then moves it past the tile just drawn.
	 */
	private int x, y;
	/**
	 * Top-left corner of the last tile drawn on the leftward run, which is element 0 of the
	 * controller's list. deitada means the tile was drawn horizontally, so its box is 80x40
	 * instead of 40x80. This box is the click target for playing on that end.
	 */
	private int xEsquerda, yEsquerda;
	private boolean deitadaEsquerda;
	/**
	 * Same as the left end, but for the last element of the list, the end played with "direito".
	 */
	private int xDireita, yDireita;
	private boolean deitadaDireita;

	/**
	 * Layout phase flags for one paint. subiu and esquerda belong to the rightward run, desceu and
	 * direita to the leftward run. Each primeira* flag stays false until the first tile of its
	 * phase is placed, because that tile needs a corner offset.
	 */
	private boolean subiu;
	private boolean primeiraSubir;
	private boolean esquerda;
	private boolean primeiraEsquerda;
	private boolean desceu;
	private boolean primeiraDescer;
	private boolean direita;
	private boolean primeiraDireita;
	/**
	 * True when the previous tile was a double, which is drawn crosswise and offset by 20 pixels;
	 * the next tile uses this flag to undo or allow for that offset.
	 */
	private boolean ultimaCarrocao;

	/**
	 * Hand slot chosen by the last click in the hand area, starting at 0. It is kept across
	 * clicks, so a following click on an end plays that tile.
	 */
	private int indicePeca;

	public GUI() {
		super("Evrafen");

		setSize(1024, 768);
		setVisible(true);

		Container cp = getContentPane();
		cp.addMouseListener(this);
		cp.addMouseMotionListener(this);

		// Any move, resize, show or hide of the frame triggers a full repaint, since this drawing
		// is done outside Swing's own paint cycle and Swing does not redraw it.
		addComponentListener(new ComponentListener() {
			public void componentShown(ComponentEvent e) {
				update();
			}

			public void componentResized(ComponentEvent e) {
				update();
			}

			public void componentMoved(ComponentEvent e) {
				update();
			}

			public void componentHidden(ComponentEvent e) {
				update();
			}
		});
	}

	public Controlador getControlador() {
		return controlador;
	}

	/**
	 * Stores the controller used by every later repaint and click, then draws the initial table.
	 */
	public void iniciou(GUIEvent event, Controlador controlador) {
		this.controlador = controlador;
		Graphics g = getContentPane().getGraphics();
		paint(g, controlador);
	}

	/**
	 * Redraws the table before printOpcoes, so the last-move panel is drawn on top of a fresh
	 * screen.
	 */
	public void jogou(GUIEvent event, Peca pecaJogada, String nome,
			boolean ganhou) {
		Graphics g = getContentPane().getGraphics();
		paint(g, controlador);
		printOpcoes(g, controlador, pecaJogada, nome, ganhou);
	}

	/**
	 * Same pattern for a game decided by tie-break: a full redraw, then the result text and the
	 * revealed hands.
	 */
	public void desempate(GUIEvent event, Jogador jogador) {
		Graphics g = getContentPane().getGraphics();
		paint(g, controlador);
		printDesempate(g, controlador, jogador);
	}

	/**
	 * limpaTela must run first because it covers the pane with a blank image. printPecasJogo runs
	 * last and also refreshes the end coordinates that the click handler tests.
	 */
	public void paint(Graphics g, Controlador controlador) {
		limpaTela(g);
		printMinhasPecas(g, controlador);
		printPula(g, controlador);
		printPecasAdversario2(g, controlador);
		printPecasAdversario3(g, controlador);
		printPecasAdversario4(g, controlador);
		printPecasJogo(g, controlador);
	}

	public void printPula(Graphics g, Controlador controlador) {
		ImageIcon image = new ImageIcon("imagens/pula.png");
		// Drawn at (380,650), the corner of the area that mouseClicked treats as the pass button.
		image.paintIcon(this, g, 380, 650);
	}

	public void printDesempate(Graphics g, Controlador controlador,
			Jogador jogador) {
		g.drawString(
				jogador.getNome() + " ganhou por desempate com "
						+ jogador.somaPontos() + " pontos na mão!", 600, 720);
		// The opponents' hands are redrawn face up over their face-down rows, using the same x
		// origins (60, 393, 726).
		printPecasAdversarioFinal(g, controlador, 2, 60);
		printPecasAdversarioFinal(g, controlador, 3, 393);
		printPecasAdversarioFinal(g, controlador, 4, 726);
	}

	public void printOpcoes(Graphics g, Controlador controlador,
			Peca pecaJogada, String nome, boolean ganhou) {
		// A null tile means the player passed, which is shown with the pass image.
		if (pecaJogada != null) {
			ImageIcon image = new ImageIcon(pecaJogada.getImage90());
			image.paintIcon(this, g, 950, 650);
		} else {
			ImageIcon image = new ImageIcon("imagens/pula.png");
			image.paintIcon(this, g, 950, 650);
		}
		g.drawString(nome + " jogou a peca:", 750, 700);
		if (ganhou) {
			g.drawString(nome + " ganhou!", 750, 720);
			printPecasAdversarioFinal(g, controlador, 2, 60);
			printPecasAdversarioFinal(g, controlador, 3, 393);
			printPecasAdversarioFinal(g, controlador, 4, 726);
		}
	}

	// (60,650) => (340,730)
	public void printMinhasPecas(Graphics g, Controlador controlador) {
		// Player 1 is the human. Tiles sit in 40-pixel slots from x=60, the same slots that
		// mouseClicked maps back to hand indices.
		Jogador jogador = controlador.getJogador(1);
		int x = 60;
		for (Peca peca : jogador.getPecas()) {
			ImageIcon image = new ImageIcon(peca.getImage90());
			image.paintIcon(this, g, x, 650);
			x += 40;
		}
		g.drawString(jogador.getNome(), 480, 680);
	}

	/**
	 * Face-up counterpart of printPecasAdversario2..4. It draws at y=20 from pixelX, so it
	 * overlays their face-down rows.
	 */
	public void printPecasAdversarioFinal(Graphics g, Controlador controlador,
			int numJogador, int pixelX) {
		Jogador jogador = controlador.getJogador(numJogador);
		int x = pixelX;
		for (Peca peca : jogador.getPecas()) {
			ImageIcon image = new ImageIcon(peca.getImage90());
			image.paintIcon(this, g, x, 20);
			x += 40;
		}
	}

	/**
	 * Draws one face-down back per tile, so only the opponent's tile count is visible.
	 */
	public void printPecasAdversario2(Graphics g, Controlador controlador) {
		Jogador jogador = controlador.getJogador(2);
		int x = 60;
		for (Peca p : jogador.getPecas()) {
			ImageIcon image = new ImageIcon("imagens/peca-90.png");
			image.paintIcon(this, g, x, 20);
			x += 40;
		}
		g.drawString(jogador.getNome(), 60, 110);
	}

	/**
	 * Same layout for player 3, starting at x=393.
	 */
	public void printPecasAdversario3(Graphics g, Controlador controlador) {
		Jogador jogador = controlador.getJogador(3);
		int x = 393;
		for (Peca p : jogador.getPecas()) {
			ImageIcon image = new ImageIcon("imagens/peca-90.png");
			image.paintIcon(this, g, x, 20);
			x += 40;
		}
		g.drawString(jogador.getNome(), 393, 110);
	}

	public void printPecasAdversario4(Graphics g, Controlador controlador) {
		Jogador jogador = controlador.getJogador(4);
		int x = 726;
		for (Peca p : jogador.getPecas()) {
			ImageIcon image = new ImageIcon("imagens/peca-90.png");
			image.paintIcon(this, g, x, 20);
			x += 40;
		}
		g.drawString(jogador.getNome(), 726, 110);
	}

	/**
	 * Places tiles going up the right side once the rightward row has passed x=924. The first tile
	 * turns the corner: the cursor moves 40 left and 80 up, a vertical tile is painted, and y
	 * moves up another 80. Later tiles stack upward 80 apart until y drops below 150, after which
	 * printPecasEsquerda takes over.
	 */
	private void printPecasSubindo(Graphics g, Controlador controlador, Peca peca) {
		if (primeiraSubir == false) {
			x -= 40;
			y -= 80;
			ImageIcon image;
			if (peca.isInvertida()) {
				image = new ImageIcon(peca.getImage90());
			} else {
				image = new ImageIcon(peca.getImage270());
			}
			image.paintIcon(this, g, x, y);
			setCoordenadaDireita(x, y, false);
			y -= 80;
			primeiraSubir = true;
			ultimaCarrocao = false;
		} else {
			if (y < 150) {
				esquerda = true;
			}
			if (esquerda) {
				printPecasEsquerda(g, controlador, peca);
			} else {
				// A double lies across the column. It is painted 20 left and 40 lower, 80 wide and
				// 40 tall, and x is then restored. y ends 40 above where it started, so the next
				// tile sits directly on top of the double.
				if (peca.isCarrocao()) {
					y += 40;
					x -= 20;
					ImageIcon image = new ImageIcon(peca.getImage0());
					image.paintIcon(this, g, x, y);
					setCoordenadaDireita(x, y, true);
					x += 20;
					y -= 80;
					ultimaCarrocao = true;
				} else {
					ImageIcon image;
					if (peca.isInvertida()) {
						image = new ImageIcon(peca.getImage90());
					} else {
						image = new ImageIcon(peca.getImage270());
					}
					image.paintIcon(this, g, x, y);
					setCoordenadaDireita(x, y, false);
					y -= 80;
					ultimaCarrocao = false;
				}
			}
		}
		primeiraSubir = true;
	}

	/**
	 * Counterpart for the left side going down once the leftward row has passed x<100. The first
	 * tile drops 40 below the cursor, or 80 after a double. Later tiles stack 80 apart until y
	 * exceeds 530, after which printPecasDireita runs.
	 */
	private void printPecasDescendo(Graphics g, Controlador controlador,
			Peca peca) {
		if (primeiraDescer == false) {
			if (ultimaCarrocao) {
				y += 40;
			}
			y += 40;
			ImageIcon image;
			if (peca.isInvertida()) {
				image = new ImageIcon(peca.getImage90());
			} else {
				image = new ImageIcon(peca.getImage270());
			}
			image.paintIcon(this, g, x, y);
			setCoordenadaEsquerda(x, y, false);
			y += 80;
			primeiraDescer = true;
			ultimaCarrocao = false;
		} else {
			if (y > 530) {
				direita = true;
			}
			if (direita) {
				printPecasDireita(g, controlador, peca);
			} else {
				if (peca.isCarrocao()) {
					x -= 20;
					ImageIcon image = new ImageIcon(peca.getImage0());
					image.paintIcon(this, g, x, y);
					setCoordenadaEsquerda(x, y, true);
					x += 20;
					y += 40;
					ultimaCarrocao = true;
				} else {
					ImageIcon image;
					if (peca.isInvertida()) {
						image = new ImageIcon(peca.getImage90());
					} else {
						image = new ImageIcon(peca.getImage270());
					}
					setCoordenadaEsquerda(x, y, false);
					image.paintIcon(this, g, x, y);
					y += 80;
					ultimaCarrocao = false;
				}
			}
		}
		primeiraDescer = true;
	}

	/**
	 * Top row running left after the up column. The first tile moves back down 80 and left 80 (100
	 * after a double) to clear the column, and is drawn horizontally. Each later tile is painted
	 * and x then moves 80 left.
	 */
	private void printPecasEsquerda(Graphics g, Controlador controlador,
			Peca peca) {
		if (primeiraEsquerda == false) {
			y += 80;
			if (ultimaCarrocao) {
				x -= 100;
			} else {
				x -= 80;
			}
			ImageIcon image;
			if (peca.isInvertida()) {
				image = new ImageIcon(peca.getImage0());
			} else {
				image = new ImageIcon(peca.getImage180());
			}
			image.paintIcon(this, g, x, y);
			setCoordenadaDireita(x, y, true);
			x -= 80;
			primeiraEsquerda = true;
			ultimaCarrocao = false;
		} else {
			if (peca.isCarrocao()) {
				// A double stands upright 40 right of the cursor and 20 higher, so its 40-pixel
				// width touches the previous tile and x moves only 40 net.
				x += 40;
				y -= 20;
				ImageIcon image = new ImageIcon(peca.getImage90());
				image.paintIcon(this, g, x, y);
				setCoordenadaDireita(x, y, false);
				x -= 80;
				y += 20;
				ultimaCarrocao = true;
			} else {
				ImageIcon image;
				if (peca.isInvertida()) {
					image = new ImageIcon(peca.getImage0());
				} else {
					image = new ImageIcon(peca.getImage180());
				}
				image.paintIcon(this, g, x, y);
				setCoordenadaDireita(x, y, true);
				x -= 80;
				ultimaCarrocao = false;
			}
		}
	}

	/**
	 * Bottom row running right after the down column. The first tile moves 40 up and 40 right and
	 * lies horizontal. Later tiles advance 80, while doubles stand upright 20 higher and advance
	 * 40.
	 */
	private void printPecasDireita(Graphics g, Controlador controlador,
			Peca peca) {
		if (primeiraDireita == false) {
			y -= 40;
			x += 40;
			ImageIcon image;
			if (peca.isInvertida()) {
				image = new ImageIcon(peca.getImage0());
			} else {
				image = new ImageIcon(peca.getImage180());
			}
			image.paintIcon(this, g, x, y);
			setCoordenadaEsquerda(x, y, true);
			x += 80;
			primeiraDireita = true;
			ultimaCarrocao = false;
		} else {
			if (peca.isCarrocao()) {
				y -= 20;
				ImageIcon image = new ImageIcon(peca.getImage90());
				image.paintIcon(this, g, x, y);
				setCoordenadaEsquerda(x, y, false);
				x += 40;
				y += 20;
				ultimaCarrocao = true;
			} else {
				ImageIcon image;
				if (peca.isInvertida()) {
					image = new ImageIcon(peca.getImage0());
				} else {
					image = new ImageIcon(peca.getImage180());
				}
				setCoordenadaEsquerda(x, y, true);
				image.paintIcon(this, g, x, y);
				x += 80;
				ultimaCarrocao = false;
			}
		}

	}

	/**
	 * Called after each tile on the rightward run, so once the loop ends it holds the last tile's
	 * box. deitada selects an 80x40 or a 40x80 box in mouseClicked.
	 */
	public void setCoordenadaDireita(int x, int y, boolean deitada) {
		xDireita = x;
		yDireita = y;
		deitadaDireita = deitada;
	}

	public void setCoordenadaEsquerda(int x, int y, boolean deitada) {
		xEsquerda = x;
		yEsquerda = y;
		deitadaEsquerda = deitada;
	}

	/**
	 * Starts both runs from the tile at getIndiceCarrocao6, placed at (492,350). Tiles after it go
	 * right and wrap up and then left; tiles before it, walked backward, go left and wrap down and
	 * then right. All layout state is reset here, so each repaint lays the chain out from scratch.
	 */
	public void printPecasJogo(Graphics g, Controlador controlador) {
		new ImageIcon("imagens/tabuleiro.png").paintIcon(this, g, 20, 140);
		ImageIcon image;
		List<Peca> listaPecas = controlador.getPecas();
		// With no tiles, only the board is drawn and both end boxes keep their earlier values.
		if (listaPecas.size() == 0) {
			return;
		}
		int indexCarrocao6 = controlador.getIndiceCarrocao6();
		x = 492;
		y = 350;
		ultimaCarrocao = false;
		subiu = false;
		primeiraSubir = false;
		esquerda = false;
		primeiraEsquerda = false;
		desceu = false;
		primeiraDescer = false;
		direita = false;
		primeiraDireita = false;
		for (int k = indexCarrocao6; k < listaPecas.size(); k++) {
			Peca peca = listaPecas.get(k);
			// The test runs before drawing, so the tile that crosses x=924 is still drawn in the
			// row and the next tile starts the column.
			if (x > 924) {
				subiu = true;
			}
			if (subiu) {
				printPecasSubindo(g, controlador, peca);
			} else {
				// Example: with the cursor at (492,350), a double is painted upright at (492,330)
				// and x becomes 532. A following plain tile first moves y back to 350, is drawn at
				// (532,350), and leaves x at 612.
				if (peca.isCarrocao()) {
					y -= 20;
					image = new ImageIcon(peca.getImage90());
					image.paintIcon(this, g, x, y);
					setCoordenadaDireita(x, y, false);
					x += 40;
					ultimaCarrocao = true;
				} else {
					if (ultimaCarrocao) {
						y += 20;
					}
					if (peca.isInvertida()) {
						image = new ImageIcon(peca.getImage180());
					} else {
						image = new ImageIcon(peca.getImage0());
					}
					image.paintIcon(this, g, x, y);
					setCoordenadaDireita(x, y, true);
					x += 80;
					ultimaCarrocao = false;
				}
			}
		}

		// The leftward run restarts at the same origin. Its first tile lands just left of the
		// start because x is decreased before painting.
		x = 492;
		y = 350;
		ultimaCarrocao = false;
		for (int k = indexCarrocao6 - 1; k >= 0; k--) {
			Peca peca = listaPecas.get(k);
			// Once x is below 100, the remaining tiles go down the left side.
			if (x < 100) {
				desceu = true;
			}
			if (desceu) {
				printPecasDescendo(g, controlador, peca);
			} else {
				if (peca.isCarrocao()) {
					y -= 20;
					x -= 40;
					image = new ImageIcon(peca.getImage90());
					image.paintIcon(this, g, x, y);
					setCoordenadaEsquerda(x, y, false);
					ultimaCarrocao = true;
				} else {
					if (ultimaCarrocao) {
						y += 20;
					}
					x -= 80;
					if (peca.isInvertida()) {
						image = new ImageIcon(peca.getImage180());
					} else {
						image = new ImageIcon(peca.getImage0());
					}
					setCoordenadaEsquerda(x, y, true);
					ultimaCarrocao = false;
					image.paintIcon(this, g, x, y);
				}
			}
		}
	}

	public void limpaTela(Graphics g) {
		// getContentPane().getGraphics() returns null while the pane is not displayable, and
		// clearing is skipped in that case.
		if (g != null) {
			Image image = new ImageIcon("imagens/telabranca.JPG").getImage();
			g.drawImage(image, 0, 0, this);
		}
	}

	/**
	 * Runs three independent checks on each click: selecting a hand slot, pressing pass, and
	 * playing the selected tile on an end. Playing therefore takes a selecting click followed by a
	 * click inside an end tile's box.
	 */
	public void mouseClicked(MouseEvent evento) {
		if ((evento.getX() >= 60 && evento.getX() <= 340)
				&& (evento.getY() >= 650 && evento.getY() <= 730)) {
			// Slots are 40 pixels wide from x=60. A click at x=145 gives (145-60)/40 = 2, the
			// third tile; x=340 gives 7. Slots beyond the hand size are rejected later by
			// indiceValido.
			indicePeca = (evento.getX() - 60) / 40;
			// Full redraw in the same order as paint, so the board run refreshes the end boxes
			// before they are outlined.
			limpaTela(getContentPane().getGraphics());
			printMinhasPecas(getContentPane().getGraphics(), controlador);
			printPula(getContentPane().getGraphics(), controlador);
			printPecasAdversario2(getContentPane().getGraphics(), controlador);
			printPecasAdversario3(getContentPane().getGraphics(), controlador);
			printPecasAdversario4(getContentPane().getGraphics(), controlador);
			printPecasJogo(getContentPane().getGraphics(), controlador);
			// Outlines the selected slot and both end tiles as possible targets.
			getContentPane().getGraphics().drawRect(60 + (indicePeca * 40),
					650, 40, 80);
			if (deitadaDireita) {
				getContentPane().getGraphics().drawRect(xDireita, yDireita, 80,
						40);
			} else {
				getContentPane().getGraphics().drawRect(xDireita, yDireita, 40,
						80);
			}
			if (deitadaEsquerda) {
				getContentPane().getGraphics().drawRect(xEsquerda, yEsquerda,
						80, 40);
			} else {
				getContentPane().getGraphics().drawRect(xEsquerda, yEsquerda,
						40, 80);
			}
		}

		if ((evento.getX() >= 380 && evento.getX() <= 420)
				&& (evento.getY() >= 650 && evento.getY() <= 730)) {
			// Pass is forwarded only while it is player 1's turn.
			if (controlador.getVez() == 1) {
				controlador.pula();
			}
		}

		// Uses the last selected slot, which may come from an earlier click.
		if (indiceValido(indicePeca)) {
			if (controlador.getVez() == 1) {
				// The right end is tested first. On a match the method returns, so one click
				// cannot also play on the left.
				if (jogadaValida(indicePeca, "direito")) {
					if (deitadaDireita) {
						if ((evento.getX() >= xDireita)
								&& (evento.getX() <= xDireita + 80)
								&& (evento.getY() >= yDireita)
								&& (evento.getY() <= yDireita + 40)) {
							getContentPane().getGraphics().drawString(
									"direito", 500, 500);
							controlador.jogadaHumana(indicePeca, "direito");
							return;
						}
					} else {
						if ((evento.getX() >= xDireita)
								&& (evento.getX() <= xDireita + 40)
								&& (evento.getY() >= yDireita)
								&& (evento.getY() <= yDireita + 80)) {
							getContentPane().getGraphics().drawString(
									"direito", 500, 500);
							controlador.jogadaHumana(indicePeca, "direito");
							return;
						}
					}
				}
				// Left end, reached when the right end did not match or was not clicked; its box
				// size again follows the stored orientation.
				if (jogadaValida(indicePeca, "esquerdo")) {
					if (deitadaEsquerda) {
						if ((evento.getX() >= xEsquerda)
								&& (evento.getX() <= xEsquerda + 80)
								&& (evento.getY() >= yEsquerda)
								&& (evento.getY() <= yEsquerda + 40)) {
							controlador.jogadaHumana(indicePeca, "esquerdo");
							getContentPane().getGraphics().drawString(
									"esquerdo", 500, 500);
						}
					} else {
						if ((evento.getX() >= xEsquerda)
								&& (evento.getX() <= xEsquerda + 40)
								&& (evento.getY() >= yEsquerda)
								&& (evento.getY() <= yEsquerda + 80)) {
							controlador.jogadaHumana(indicePeca, "esquerdo");
							getContentPane().getGraphics().drawString(
									"esquerdo", 500, 500);
						}
					}
				}
			}
		}
	}

	/**
	 * Bounds check against player 1's hand. It has to pass before jogadaValida, which indexes the
	 * list directly.
	 */
	public boolean indiceValido(int indice) {
		if (indice >= 0 && indice < controlador.getJogador(1).getPecas().size()) {
			return true;
		}
		return false;
	}

	/**
	 * A tile fits an end when it carries that end's number as reported by the controller. Any side
	 * other than "esquerdo" is treated as the right end.
	 */
	public boolean jogadaValida(int indice, String lado) {
		if (lado.equals("esquerdo")) {
			List<Peca> pecas = controlador.getJogador(1).getPecas();
			Peca peca = pecas.get(indice);
			return peca.possuiNumero(controlador.getLadoEsquerdo());
		} else {
			List<Peca> pecas = controlador.getJogador(1).getPecas();
			Peca peca = pecas.get(indice);
			return peca.possuiNumero(controlador.getLadoDireito());
		}
	}

	/**
	 * Only clicks are handled; the remaining mouse callbacks are required by the interfaces and do
	 * nothing.
	 */
	public void mousePressed(MouseEvent evento) {
	}

	public void mouseReleased(MouseEvent evento) {
	}

	public void mouseDragged(MouseEvent evento) {
	}

	public void mouseEntered(MouseEvent evento) {
	}

	public void mouseExited(MouseEvent evento) {
	}

	public void mouseMoved(MouseEvent evento) {
	}

	private void update() {
		// Nothing to draw before iniciou sets the controller.
		if (controlador != null) {
			paint(getContentPane().getGraphics(), controlador);
		}
	}
}
